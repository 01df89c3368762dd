package app.readerkit.core;

/**
 * Stand-in for the novel SDK's reader client (under the name the app imports): the reader's
 * configuration, of which the app reads the page theme (o()).
 */
public class ReaderClient {

    private final ReaderConfig readerConfig;

    public ReaderClient(int pageTheme) {
        this.readerConfig = new ReaderConfig(pageTheme);
    }

    public ReaderConfig getReaderConfig() {
        return readerConfig;
    }

    public static class ReaderConfig {
        private final int pageTheme;

        public ReaderConfig(int pageTheme) {
            this.pageTheme = pageTheme;
        }

        /** The page theme (1 the default, 5 night). */
        public int o() {
            return pageTheme;
        }
    }
}
