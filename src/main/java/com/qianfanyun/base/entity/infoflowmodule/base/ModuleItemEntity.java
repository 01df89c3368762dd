package com.qianfanyun.base.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * One info-flow module: its type decides how data is read (callers convert data to the entity of
 * that type). line is the module's divider setting. data is kept as fastjson parsed it (a
 * JSONObject for an object), whichever JSON library read the page.
 */
public class ModuleItemEntity implements Serializable {

    private int type;
    private int line;
    /**
     * Gson uses this adapter so data keeps fastjson types. A plain Object field would otherwise be
     * filled with Gson's own maps, and numbers would become doubles.
     */
    @JsonAdapter(FastJsonValueAdapter.class)
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Reads a JSON value with fastjson (numbers stay integers where they are), writes it back as
     * fastjson writes it.
     */
    static class FastJsonValueAdapter extends TypeAdapter<Object> {

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // The value is written as raw JSON text, so it must be something fastjson can
            // serialize.
            out.jsonValue(JSON.toJSONString(value));
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            // The value is read into a Gson tree, printed back to JSON text, then parsed by
            // fastjson. This way data has the same shape whichever library read the page.
            return JSON.parse(JsonParser.parseReader(in).toString());
        }
    }
}
