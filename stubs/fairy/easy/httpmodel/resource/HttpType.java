package fairy.easy.httpmodel.resource;

/**
 * Stand-in for the fairy.easy HttpModel network-diagnosis library (not served by any registry):
 * the checks a diagnosis runs, each with the name shown with its result.
 */
public enum HttpType {
    NET("网络信息"), DNS("域名解析"), HTTP("HTTP请求");

    private final String name;

    HttpType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
