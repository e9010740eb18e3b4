// Stand-in for WeChat's open API (api.weixin.qq.com), which the app calls with the code that WeChat gave its login:
// sns/oauth2/access_token trades the code for an access token and the WeChat user's openid and unionid, made from the
// code; sns/userinfo answers the user of an access token that it gave. What it gave is kept in memory for the run.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class WeChatApi {
    static final String HOST = "api.weixin.qq.com";
    /** The code that each access token was given for. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private WeChatApi() {
    }

    /** Answers a request to WeChat's API host as WeChat does (errcode and errmsg for a fault); false for other hosts. */
    static boolean answer(BackendStandIn.Exchange exchange) {
        if (!HOST.equals(exchange.host)) {
            return false;
        }
        JsonObject answer = new JsonObject();
        switch (exchange.path) {
            case "/sns/oauth2/access_token":
                String code = exchange.query.getOrDefault("code", "");
                if (code.isEmpty()) {
                    error(answer, 40029, "invalid code");
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, code);
                answer.addProperty("access_token", token);
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("openid", id("o", code));
                answer.addProperty("scope", "snsapi_userinfo");
                answer.addProperty("unionid", id("u", code));
                break;
            case "/sns/userinfo":
                String given = TOKENS.get(exchange.query.getOrDefault("access_token", ""));
                if (given == null) {
                    error(answer, 40001, "invalid credential, access_token is invalid or not latest");
                    break;
                }
                answer.addProperty("openid", id("o", given));
                answer.addProperty("nickname", "微信用户" + id("", given).substring(0, 4));
                answer.addProperty("sex", 0);
                answer.addProperty("province", "");
                answer.addProperty("city", "");
                answer.addProperty("country", "");
                answer.addProperty("headimgurl", "");
                answer.add("privilege", new JsonArray());
                answer.addProperty("unionid", id("u", given));
                break;
            default:
                error(answer, 40066, "invalid url");
        }
        exchange.answer = answer.toString().getBytes(StandardCharsets.UTF_8);
        return true;
    }

    /** An id of the WeChat user that a code was given for: the same code, the same user. */
    private static String id(String prefix, String code) {
        return prefix + UUID.nameUUIDFromBytes((prefix + code).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static void error(JsonObject answer, int code, String message) {
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
    }
}
