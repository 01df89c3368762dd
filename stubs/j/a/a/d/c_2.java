package j.a.a.d;

import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONObject;

/**
 * Stand-in for the fairy.easy HttpModel library's result listener (not served by any registry;
 * the names are those the app imports): b after each check with its result, a once all checks
 * are done (with "totalTime"), c when the run cannot go on.
 */
public interface c_2 {

    void a(JSONObject ret);

    void b(HttpType type, JSONObject ret);

    void c(String message);
}
