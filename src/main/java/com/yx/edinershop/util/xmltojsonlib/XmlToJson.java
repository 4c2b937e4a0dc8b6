package com.yx.edinershop.util.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * XML 转 JSON. The root element becomes the only key of the result. An element's attributes and
 * child elements become its keys; a name met more than once becomes a JSONArray. The text of an
 * element without attributes or children is its value; otherwise the text goes under "content".
 * All values stay strings.
 */
public class XmlToJson {

    private final String mXml;

    private XmlToJson(Builder builder) {
        mXml = builder.xml;
    }

    public JSONObject toJson() throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(mXml));
        JSONObject json = new JSONObject();
        int event = parser.getEventType();
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = parser.next();
        }
        if (event == XmlPullParser.START_TAG) {
            String name = parser.getName();
            put(json, name, readElement(parser));
        }
        return json;
    }

    /**
     * Reads the element the parser stands on, up to its end tag.
     */
    private Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                put(element, name, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String content = text.toString().trim();
        if (element.length() == 0) {
            return content;
        }
        if (content.length() > 0) {
            element.put("content", content);
        }
        return element;
    }

    private static void put(JSONObject json, String name, Object value) throws JSONException {
        Object old = json.opt(name);
        if (old == null) {
            json.put(name, value);
        } else if (old instanceof JSONArray) {
            ((JSONArray) old).put(value);
        } else {
            JSONArray array = new JSONArray();
            array.put(old);
            array.put(value);
            json.put(name, array);
        }
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            return new XmlToJson(this);
        }
    }
}
