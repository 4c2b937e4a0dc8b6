/*
 * Update actions; DefaultUpdatePrompter calls update when the user confirms.
 */
package com.yx.edinershop.updateNew;

public interface IUpdateAgent {

    void update();
    void ignore();
}
