package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin's layout section: the configured modules of the main screen (none by default).
 */
public class Layout_setting {

    /**
     * Starts empty and is never replaced here, so callers can loop over it without a null check.
     */
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }
}
