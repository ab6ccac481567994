package com.dratevex.um3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in data of the stub server: countries with provinces, area codes, profile questions,
 * languages and a small English word list, read from stubs/server/data (on the test class path
 * under stubserver/).
 */
final class Data {
    final JsonArray countries = load("countries.json");
    final JsonArray areaCodes = load("area_codes.json");
    final JsonArray questions = load("questions.json");
    final JsonArray languages = load("languages.json");
    final JsonArray words = load("words.json");

    static JsonArray load(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stub server data missing: " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The language {code, name, display_code} for a code, or null. */
    JsonObject language(String code) {
        for (JsonElement e : languages) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject country(String iso) {
        for (JsonElement e : countries) {
            if (e.getAsJsonObject().get("iso_code").getAsString().equalsIgnoreCase(iso)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of a country, province or city by its iso_code, or null. */
    String place(String iso) {
        for (JsonElement c : countries) {
            if (iso.equalsIgnoreCase(c.getAsJsonObject().get("iso_code").getAsString())) return c.getAsJsonObject().get("name").getAsString();
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("provinces")) {
                if (iso.equalsIgnoreCase(p.getAsJsonObject().get("iso_code").getAsString())) return p.getAsJsonObject().get("name").getAsString();
                for (JsonElement t : p.getAsJsonObject().getAsJsonArray("cities")) {
                    if (iso.equalsIgnoreCase(t.getAsJsonObject().get("iso_code").getAsString())) return t.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    /**
     * Finds a word of the list by its head form or by one of its forms ("friends" finds "friend",
     * "spoke" finds "speak"), ignoring case and the punctuation around it. Returns its index or -1.
     */
    int findWord(String text) {
        if (text == null) {
            return -1;
        }
        String w = text.trim().toLowerCase(Locale.ROOT).replaceAll("^[^\\p{L}]+|[^\\p{L}]+$", "");
        for (int i = 0; i < words.size(); i++) {
            JsonObject o = words.get(i).getAsJsonObject();
            if (o.get("word").getAsString().equals(w)) {
                return i;
            }
        }
        for (int i = 0; i < words.size(); i++) {
            for (JsonElement m : words.get(i).getAsJsonObject().getAsJsonArray("meanings")) {
                for (JsonElement f : m.getAsJsonObject().getAsJsonArray("wordForms")) {
                    if (f.getAsJsonObject().get("form").getAsString().equals(w)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
