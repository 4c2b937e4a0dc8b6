// Replacement for LitePal's FluentQuery: the rows of a class matching a where clause.
package org.litepal;

import org.litepal.crud.ModelMapper;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return ModelMapper.query(modelClass, null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return ModelMapper.query(modelClass, conditions[0], args);
    }
}
