package modules.debug.tools;

import java.util.concurrent.Callable;

/**
 * A named action that a screen offers to the debug tools (for example "显示条款": show the terms
 * row); call runs it and may answer a text to show.
 */
public abstract class DebugFunction implements Callable<String> {

    /**
     * The label the debug tools show for this action, fixed when it is made.
     */
    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
