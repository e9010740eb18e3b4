// Stand-in for the backend's endpoints: the paths and methods that the app's Retrofit interfaces declare, read from
// their annotations at start. Login and SMS-code paths issue a user and token for the phone given; other writes are
// kept under the parent of the path they go to, and reads under the same parent answer from them, in the envelope
// and shape (list, page, object, number) that the method's return type reads. A path whose data the run gives
// (Store.given, keyed by the path as the interface writes it) answers that data: an object under the user's own
// records, an array after those of its kind, paged, or of an array under a path with {…} parameters the element that
// the path names, or of an object the data under the key that a request's value names. The statistics sport log and
// statistics are worked out from the sessions that the user posted (SportLog); a few paths do the server's own work on
// the user's writes (a password, a cancelled account, a third-party account bound or unbound, a device's name, follows,
// the day's drinks and schedule, a plan or template made and its acts, a match created or signed up for, a coupon
// redeemed, likes, a practice modified, a template put on days, a course's record); a match's invitation code that the
// run's data keys no match by is refused. A path that no interface declares is answered the same way where an
// interface's {url} method may fetch it (GET or POST of a whole URL); others answer 404.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

import okhttp3.ResponseBody;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

class Routes {
    /** The app's services that talk to its backend. */
    private static final String[] SERVICES = {
            "com.cj.common.net.AppNetService", "com.telbelia.rope.net.RopeService",
            "com.telbelia.club.apiService.ClubApiService", "com.example.lib_network.api.ApiInterface",
            "com.example.lib_network.api.CommonService", "com.example.lib_network.api.RxNetApiInterface",
            "com.example.lib_network.api.BanlanceNetApiInterface", "com.telbelia.lib_login.newimpl.net.LoginApi",
            "com.example.steper.app.net.StepNetService", "com.example.lib_network.api.WxInterface",
            "com.example.lib_network.download.DownloadApi", "com.cj.base.oss.ApiBaidu"};
    private static final Gson GSON = new Gson();
    private static final Set<String> FOLLOW_STATES = Set.of("NONE", "FOLLOWING", "BACK_FOLLOW", "MUTUAL_FOLLOW");

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** The JSON names of a user's fields: a write of these alone is a change to the user's profile. */
    private final Set<String> userFields = new HashSet<>();
    /** By verb, a method that takes its whole URL from the call ({url}) and reads the answer as it comes. */
    private final Map<String, Method> anyPath = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        try {
            for (Field field : fieldsOf(Class.forName("com.cj.base.bean.user.UserClient", false, Routes.class.getClassLoader()))) {
                userFields.addAll(List.of(names(field)));
            }
        } catch (ClassNotFoundException e) {
            // no user bean, no profile writes
        }
        for (String name : SERVICES) {
            try {
                for (Method method : Class.forName(name, false, Routes.class.getClassLoader()).getMethods()) {
                    for (Annotation annotation : method.getAnnotations()) {
                        add(annotation, method);
                    }
                }
            } catch (ClassNotFoundException e) {
                // a service not in the build declares nothing
            }
        }
    }

    private void add(Annotation a, Method method) {
        String verb = a instanceof GET ? "GET" : a instanceof POST ? "POST" : a instanceof PUT ? "PUT"
                : a instanceof DELETE ? "DELETE" : null;
        String value = a instanceof GET ? ((GET) a).value() : a instanceof POST ? ((POST) a).value()
                : a instanceof PUT ? ((PUT) a).value() : a instanceof DELETE ? ((DELETE) a).value() : null;
        if (verb != null && value.startsWith("{") && mentions(method.getGenericReturnType(), "ResponseBody")) {
            anyPath.putIfAbsent(verb, method); // a whole-path {url}: the path that the call names, read as it comes
        }
        if (verb == null || value.isEmpty() || value.startsWith("{")) {
            return; // the URL comes from the call (@Url or a whole-path {url}): no path of its own
        }
        routes.add(route(verb, value, method));
    }

    private Route route(String verb, String value, Method method) {
        Route route = new Route();
        route.verb = verb;
        route.method = method;
        String path = value.replaceFirst("\\?.*", "");
        if (path.matches("https?://.*")) {
            String rest = path.replaceFirst("https?://", "");
            route.host = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
            path = rest.contains("/") ? rest.substring(rest.indexOf('/')) : "/";
        }
        route.absolute = path.startsWith("/");
        String regex = Pattern.quote(path.replaceFirst("^/", "")).replaceAll("\\{[^}/]+}", "\\\\E([^/]+)\\\\Q");
        route.pattern = Pattern.compile((route.absolute ? "/" : "(?:.*/)?") + regex);
        route.name = path.substring(path.lastIndexOf('/') + 1);
        String trimmed = path.replaceFirst("^/", "");
        // a path's version (V2, v1) names no other store: a V3 create and a V2 read keep to one parent
        route.parent = trimmed.contains("/") ? trimmed.substring(0, trimmed.lastIndexOf('/')).replaceAll("(?i)/v\\d+(?=/|$)", "") : "";
        route.key = trimmed;
        for (Matcher param = Pattern.compile("\\{([^}/]+)}").matcher(trimmed); param.find(); ) {
            route.params.add(param.group(1));
        }
        return route;
    }

    void answer(BackendStandIn.Exchange exchange) {
        Route route = find(exchange);
        if (route == null && anyPath.containsKey(exchange.method) && store.file(exchange.url) == null) {
            // a path that no route declares, fetched through a call that names its whole URL: answered as declared ones
            route = route(exchange.method, exchange.path, anyPath.get(exchange.method));
        }
        if (route == null) {
            byte[] file = store.file(exchange.url);
            String type = String.valueOf(exchange.headers.get("content-type"));
            if ("PUT".equals(exchange.method) && exchange.body.length > 0 && !type.contains("json") && !type.contains("form")) {
                // an object upload (OSS-style) to the URL the app names, served back from there
                store.keep(exchange.url, exchange.body, type);
            } else if ("GET".equals(exchange.method) && file != null) {
                exchange.contentType = store.fileType(exchange.url);
                exchange.answer = file;
            } else {
                exchange.status = 404;
                exchange.answer = envelope(404, "no such path: " + exchange.method + " " + exchange.path).toString()
                        .getBytes(StandardCharsets.UTF_8);
            }
            return;
        }
        Call call = new Call(exchange, route);
        exchange.answer = GSON.toJson(respond(call)).getBytes(StandardCharsets.UTF_8);
    }

    private Route find(BackendStandIn.Exchange exchange) {
        Route relative = null;
        for (Route route : routes) {
            if (route.verb.equals(exchange.method) && route.pattern.matcher(exchange.path).matches()) {
                if (route.host != null && route.host.equals(exchange.host)) {
                    return route;
                }
                if (relative == null && route.host == null) {
                    relative = route;
                }
            }
        }
        return relative;
    }

    /**
     * The run's data for the route; of an array under a path with {…} parameters, the element that the path names; of an
     * object with a key that is one of the request's values (a scenario or a setting's name) or its whole body, that
     * key's data.
     */
    private JsonElement given(Route route, String path, JsonObject fields, String body) {
        JsonElement given = store.given(route.key);
        if (given != null && given.isJsonObject() && given.getAsJsonObject().has(body)) {
            return given.getAsJsonObject().get(body);
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (given != null && given.isJsonObject() && given.getAsJsonObject().has(text(field.getValue()))) {
                return given.getAsJsonObject().get(text(field.getValue()));
            }
        }
        Matcher values = route.pattern.matcher(path);
        if (given == null || route.params.isEmpty() || !given.isJsonArray() || !values.matches()) {
            return given;
        }
        for (JsonElement element : given.getAsJsonArray()) {
            boolean named = element.isJsonObject();
            for (int i = 0; named && i < route.params.size(); i++) {
                String value = values.group(i + 1);
                JsonObject object = element.getAsJsonObject();
                named = text(object.get("id")).equals(value) || text(object.get(route.params.get(i))).equals(value);
            }
            if (named) {
                return element;
            }
        }
        return null;
    }

    private JsonElement respond(Call call) {
        String phone = text(call.fields.get("mobile"));
        if (call.route.key.startsWith("statistics/v1/data-center/sport-log")) {
            return sportLog(call);
        }
        switch (call.route.parent + "/" + call.route.name) { // the path without its version
            case "user/account/bindPass.do":
                // sets the password, or changes it where the old one is sent and right
                if (call.user == null || call.fields.has("oldPassword")
                        && !text(call.fields.get("oldPassword")).equals(text(call.user.get("password")))) {
                    return envelope(1, "wrong password");
                }
                JsonObject password = new JsonObject();
                password.add("password", call.fields.get("newPassword"));
                password.addProperty("hasPassword", true);
                store.update(call.user, password);
                return envelope(0, "success");
            case "user/account/smsLogoff.do":
                // the account goes with its phone's LOGOFF code: the phone, its token and records are known no more
                if (call.user == null || !store.codeMatches(text(call.user.get("mobile")), text(call.fields.get("checkCode")))) {
                    return envelope(1, "wrong code");
                }
                store.remove(call.user);
                return envelope(0, "success");
            case "user/device/updateDeviceName.do":
                List<JsonObject> renamed = new ArrayList<>();
                for (JsonObject device : store.list(call.owner, call.route.parent)) {
                    if (text(device.get("bindId")).equals(text(call.fields.get("bindId")))) {
                        device.add("deviceName", call.fields.get("deviceName"));
                        renamed.add(device);
                    }
                }
                return call.answer(renamed, true, null);
            case "user/device/unbind.do":
                // the body is the bound device's id, alone or as uerId
                JsonObject bound = new JsonObject();
                bound.addProperty("id", call.fields.has("uerId") ? text(call.fields.get("uerId")) : call.body);
                return call.answer(store.remove(call.owner, call.route.parent, bound), true, null);
            case "user/config/updateSuccess.do":
                // the rope's report of the firmware it runs is kept nowhere: the latest firmware that firmwareUpdate.do
                // answers, and the other reads under user/config, are not this rope's record
                return envelope(0, "success");
            case "user/account/unbindThirdParty.do":
                if (call.user != null) {
                    store.leave(text(call.fields.get("thirdAccountType")), call.user);
                }
                return envelope(0, "success");
            case "user/follow/addFollowing.do":
            case "user/follow/cancelFollowing.do":
                store.follow(call.owner, text(call.fields.get("userId")), call.route.name.startsWith("add"));
                return envelope(0, "success");
            case "user/home/getUserHome.do":
                JsonObject home = marked(call, call.generic()).getAsJsonObject();
                if (home.has("data") && home.get("data").isJsonObject() && (call.given == null || !call.given.isJsonObject()
                        || !call.given.getAsJsonObject().has("clubVO"))) {
                    home.getAsJsonObject("data").remove("clubVO"); // a user whom no club names has none
                }
                return home;
            case "user/club/create.do":
                for (JsonObject club : call.user == null ? List.<JsonObject>of() : call.posted) {
                    // the user creates the club and is its first member; its city is the place picked
                    club.add("sponsorUserId", call.user.get("id"));
                    club.add("sponsorUserName", call.user.get("userName"));
                    club.addProperty("hasJoined", true);
                    club.addProperty("numberOfPeople", 1);
                    if (text(club.get("location")).matches("\\d{1,9}")) {
                        club.addProperty("cityCode", Integer.parseInt(text(club.get("location"))));
                    }
                }
                return call.generic();
            case "ropeskipping/match/create.do":
                for (JsonObject match : call.posted) {
                    // a new match signs up players until it starts (at once where startNow), then runs
                    String start = text(match.get("startNow")).equals("true") ? "0" : text(match.get("startTime"));
                    boolean started = start.matches("\\d+") && Long.parseLong(start) <= System.currentTimeMillis();
                    match.addProperty("status", started ? "STARTED" : "CREATED");
                }
                return call.generic();
            case "ropeskipping/match/getByCode.do":
                // the run's matches are keyed by their invitation codes: a code that none has is the server's 61003
                JsonElement coded = store.given(call.route.key);
                if (coded == null || !coded.isJsonObject() || !coded.getAsJsonObject().has(text(call.fields.get("code")))) {
                    return envelope(61003, "wrong invitation code");
                }
                break;
            case "ropeskipping/match_record/create.do":
                if (!call.fields.has("matchId")) {
                    call.fields.addProperty("matchId", call.body); // a match's sign-up sends its id alone
                }
                return call.generic();
            case "shop/coupon/getAll.do":
                return call.answer(List.of(), false, null); // the catalog: the run's coupons, not the user's
            case "shop/coupon/redeem.do":
                JsonElement catalog = store.given("shop/coupon/getAll.do");
                for (JsonElement coupon : catalog != null && catalog.isJsonArray() ? catalog.getAsJsonArray() : new JsonArray()) {
                    for (JsonObject redeemed : call.posted) {
                        if (coupon.isJsonObject() && text(coupon.getAsJsonObject().get("code")).equals(text(redeemed.get("code")))) {
                            // the coupon redeemed is the user's from now on (getByUser.do), as the catalog has it
                            coupon.getAsJsonObject().entrySet().forEach(e -> redeemed.add(e.getKey(), e.getValue()));
                        }
                    }
                }
                return call.generic();
            case "dumbbell/drink/updateTarget.do":
                call.fields.addProperty("target", call.body); // the body is the day's target alone
                return call.generic();
            case "dumbbell/weight/record.do":
                if (call.user != null && call.fields.has("weight")) {
                    JsonObject weight = new JsonObject(); // the latest weight recorded is the user's
                    weight.add("weight", call.fields.get("weight"));
                    store.update(call.user, weight);
                }
                return call.generic();
            case "dumbbell/weight/getWeightForDate.do":
                return call.given != null ? call.generic() : call.answer(weightChart(call), false, null);
            case "dumbbell/weight/getWeightForDateAll.do":
                call.latestFirst = true; // the weight details take the first record as the latest
                return call.generic();
            case "user/activity/music/practice/baseData.do":
                JsonElement practices = call.given != null && call.given.isJsonObject()
                        ? call.given.getAsJsonObject().get("musicCustomPracticeVO") : null;
                for (JsonElement practice : practices != null && practices.isJsonArray() ? practices.getAsJsonArray() : new JsonArray()) {
                    for (JsonObject modified : store.list(call.owner, call.route.parent)) {
                        if (practice.isJsonObject() && text(modified.get("id")).equals(text(practice.getAsJsonObject().get("id")))) {
                            // the user's practice as last modified (its name, songs, time)
                            JsonObject item = practice.getAsJsonObject();
                            new ArrayList<>(item.keySet()).stream().filter(modified::has).forEach(k -> item.add(k, modified.get(k)));
                        }
                    }
                }
                return call.answer(List.of(), false, null);
            case "dumbbell/planTemplate/eventScheduler.do":
                // the template put on the days: a plan of its content on those days, as a created plan is kept
                JsonElement param = call.fields.get("motionPlanParam");
                String template = param != null && param.isJsonObject() ? text(param.getAsJsonObject().get("id")) : "";
                for (JsonObject kept : store.list(call.owner, call.route.parent)) {
                    if (text(kept.get("id")).equals(template)) {
                        JsonObject plan = kept.deepCopy();
                        plan.remove("id");
                        plan.remove("createTime");
                        plan.add("timeDims", call.fields.get("timeDims"));
                        store.add(call.owner, "dumbbell/sportsSchedule", plan);
                        return call.answer(List.of(plan), true, null);
                    }
                }
                return call.answer(List.of(), true, null);
            case "dumbbell/drink/getUserDrinkInfo.do":
                return call.answer(List.of(drinks(call)), false, null);
            case "dumbbell/sportsSchedule/getByDate.do":
                return call.answer(schedules(call), false, null);
            case "dumbbell/sportsSchedule/getByPlanId.do":
            case "dumbbell/planTemplate/getDetails.do":
                // a plan (or template) that the user made, as the plan page reads it; others are the run's data
                String planId = text(call.fields.get(call.fields.has("planId") ? "planId" : "id"));
                for (JsonObject kept : store.list(call.owner, call.route.parent)) {
                    if (text(kept.get("id")).equals(planId)) {
                        return call.answer(List.of(scheduleInfo(kept)), true, null);
                    }
                }
                break;
            case "user/course/getRecord.do":
                return call.answer(courseRecord(call), false, null);
            case "statistics/getStatistics.do":
                JsonObject statistics = envelope(0, "success");
                statistics.add("data", new SportLog(store).statistics(call.owner, call.fields));
                return statistics;
            default:
                break;
        }
        switch (call.route.name) {
            case "smsCode.do":
                if (phone.isEmpty()) {
                    return envelope(1, "mobile is empty");
                }
                return call.answer(List.of(), true, (long) store.issueCode(phone));
            case "checkCode.do":
                return store.codeMatches(phone, text(call.fields.get("checkCode")))
                        ? envelope(0, "success") : envelope(1, "wrong code");
            case "smsLogin.do":
                if (phone.isEmpty()) {
                    return envelope(1, "mobile is empty");
                }
                if (!store.codeMatches(phone, text(call.fields.get("checkCode")))) {
                    return envelope(1, "wrong code");
                }
                return login(call, store.user(phone, true), phone);
            case "mobileLogin.do":
                JsonObject known = store.user(phone, false);
                if (known == null || !text(known.get("password")).equals(text(call.fields.get("password")))) {
                    return envelope(1, "wrong mobile or password");
                }
                return login(call, known, phone);
            case "thirdPartyLogin.do":
                String account = text(call.fields.get("thirdAccountId"));
                if (account.isEmpty()) {
                    return envelope(1, "no third-party account");
                }
                JsonObject thirdUser = store.user(text(call.fields.get("thirdAccountType")) + ":" + account, true);
                store.join(text(call.fields.get("thirdAccountType")), account, thirdUser); // its user lists the account
                return login(call, thirdUser, null);
            case "bindThirdParty.do":
                // the third-party account is the caller's from now on: its next login logs the caller in
                String third = text(call.fields.get("thirdAccountId"));
                if (call.user == null || third.isEmpty()) {
                    return envelope(1, "no account to bind");
                }
                store.join(text(call.fields.get("thirdAccountType")), third, call.user);
                JsonObject profile = new JsonObject(); // what the user lacks, from the third-party account
                for (String field : new String[] {"userName", "img", "gender"}) {
                    if (text(call.user.get(field)).isEmpty() && call.fields.has(field)) {
                        profile.add(field, call.fields.get(field));
                    }
                }
                store.update(call.user, profile);
                return call.answer(List.of(call.user), true, null);
            case "bind.do":
                for (JsonObject device : call.posted) {
                    // the server names the device it binds, by the end of its address, as the app's bar shows it
                    String mac = text(device.get("macA"));
                    if (!device.has("deviceName") && !mac.isEmpty()) {
                        device.addProperty("deviceName", "设备" + mac.substring(Math.max(0, mac.length() - 4)));
                    }
                    if (!device.has("id")) {
                        device.addProperty("id", store.nextId());
                    }
                    if (!device.has("bindId")) {
                        device.add("bindId", device.get("id")); // the binding's id, by which the app renames and unbinds
                    }
                }
                return call.generic();
            case "getById.do":
                for (JsonObject record : store.list(call.owner, call.route.parent)) {
                    if (text(record.get("id")).equals(text(call.fields.get("recordId")))) {
                        return call.answer(List.of(new SportLog(store).detail(record)), false, null);
                    }
                }
                return call.generic();
            case "userInfo.do":
                return call.user == null ? envelope(10004, "token invalid") : call.answer(List.of(call.user), true, null);
            case "resetPass.do":
                JsonObject user = store.user(phone, false);
                if (user == null || !store.codeMatches(phone, text(call.fields.get("checkCode")))) {
                    return envelope(1, "wrong mobile or code");
                }
                return login(call, user, phone);
            default:
                return marked(call, call.generic());
        }
    }

    /**
     * A read's answer with what the user did since: the follow state of the users it names, the matches signed up for,
     * the likes (the latest like or unlike of each content).
     */
    private JsonElement marked(Call call, JsonElement answer) {
        if (!call.write && answer.isJsonObject() && answer.getAsJsonObject().has("data")) {
            Set<String> signedUp = new HashSet<>();
            store.list(call.owner, "ropeskipping/match_record").forEach(record -> signedUp.add(text(record.get("matchId"))));
            Map<String, Boolean> liked = new HashMap<>();
            store.list(call.owner, "user/common").stream().filter(record -> record.has("likeType"))
                    .forEach(record -> liked.put(text(record.get("contentId")), text(record.get("likeType")).equals("1")));
            mark(call, answer.getAsJsonObject().get("data"), text(call.fields.get("userId")), signedUp, liked);
        }
        return answer;
    }

    private void mark(Call call, JsonElement data, String userId, Set<String> signedUp, Map<String, Boolean> liked) {
        if (data.isJsonArray()) {
            data.getAsJsonArray().forEach(item -> mark(call, item, "", signedUp, liked));
        }
        if (!data.isJsonObject()) {
            return;
        }
        JsonObject item = data.getAsJsonObject();
        String state = text(item.get("state"));
        Boolean following = store.following(call.owner, item.has("userId") ? text(item.get("userId")) : userId);
        if (following != null && FOLLOW_STATES.contains(state)) {
            // one's own follow moves the state: NONE to FOLLOWING, BACK_FOLLOW to MUTUAL_FOLLOW, and back
            boolean followsMe = state.equals("BACK_FOLLOW") || state.equals("MUTUAL_FOLLOW");
            item.addProperty("state", followsMe ? (following ? "MUTUAL_FOLLOW" : "BACK_FOLLOW") : following ? "FOLLOWING" : "NONE");
        }
        if (item.has("enrolled") && !item.get("enrolled").getAsBoolean() && signedUp.contains(text(item.get("id")))) {
            item.addProperty("enrolled", true);
            item.addProperty("participantNum", item.has("participantNum") ? item.get("participantNum").getAsInt() + 1 : 1);
        }
        if (item.has("ifLike") && liked.containsKey(text(item.get("id")))) {
            item.addProperty("ifLike", liked.get(text(item.get("id"))));
        }
        item.entrySet().forEach(e -> mark(call, e.getValue(), "", signedUp, liked));
    }

    /** The day's drinks (of the day of date, a millisecond time) and the latest target, from the user's records. */
    private JsonObject drinks(Call call) {
        JsonObject info = new JsonObject();
        JsonArray kinds = call.given != null && call.given.isJsonObject() && call.given.getAsJsonObject().has("drinkList")
                ? call.given.getAsJsonObject().getAsJsonArray("drinkList") : new JsonArray();
        JsonArray detail = new JsonArray();
        long progress = 0;
        String day = day(text(call.fields.get("date")));
        for (JsonObject record : store.list(call.owner, call.route.parent)) {
            if (record.has("target")) {
                info.addProperty("target", record.get("target").getAsInt());
            } else if (record.has("drinkId") && day(text(record.get("createTime"))).equals(day)) {
                JsonObject drink = new JsonObject(); // the drink's kind (name, icon), with what was drunk of it
                for (JsonElement kind : kinds) {
                    if (text(kind.getAsJsonObject().get("drinkId")).equals(text(record.get("drinkId")))) {
                        kind.getAsJsonObject().entrySet().forEach(e -> drink.add(e.getKey(), e.getValue()));
                    }
                }
                record.entrySet().forEach(e -> drink.add(e.getKey(), e.getValue()));
                drink.add("recordId", record.get("id"));
                drink.add("drinkCapacity", record.get("record"));
                detail.add(drink);
                progress += record.get("record").getAsLong();
                info.add("lastDrinkId", record.get("drinkId"));
            }
        }
        info.addProperty("progress", progress);
        info.add("detailList", detail);
        return info;
    }

    /** The plans and courses that the user put on the day of date (a millisecond time): their timeDims name it. */
    private List<JsonObject> schedules(Call call) {
        String day = day(text(call.fields.get("date")));
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject plan : store.list(call.owner, "dumbbell/sportsSchedule")) {
            if (text(plan.get("timeDims")).contains(day)) {
                JsonObject item = plan.deepCopy();
                item.add("scheduleId", plan.get("id"));
                item.add("planId", plan.get("id")); // the plan is the user's own, read back by its id (getByPlanId.do)
                item.addProperty("scheduleType", "TRAIN");
                listed.add(item);
            }
        }
        for (JsonObject schedule : store.list(call.owner, "dumbbell/course-schedule")) {
            for (JsonElement course : text(schedule.get("timeDims")).contains(day) ? schedule.getAsJsonArray("courses") : new JsonArray()) {
                JsonObject item = course.getAsJsonObject().deepCopy();
                item.add("scheduleId", schedule.get("id"));
                item.addProperty("scheduleType", "COURSE");
                item.add("planName", item.get("courseName"));
                item.addProperty("courseId", text(item.get("id")));
                listed.add(item);
            }
        }
        return listed;
    }

    /**
     * A plan as the user made it (its groupList: each group's lists of acts, one list a set of acts done together; its
     * name, note and days) in the shape that the plan page reads: its training, warm-up and stretch groups of sets, with
     * the counts of their acts and of the sets that they are done in.
     */
    private static JsonObject scheduleInfo(JsonObject kept) {
        JsonObject plan = new JsonObject();
        for (String name : new String[]{"planName", "planImg", "planNote", "warmUpNote", "planVideoUrl", "canShare"}) {
            if (kept.has(name)) {
                plan.add(name, kept.get(name));
            }
        }
        plan.add("planId", kept.get("id"));
        plan.add("scheduleId", kept.get("id"));
        plan.add("instrumentList", new JsonArray());
        JsonArray training = new JsonArray();
        int acts = 0;
        int sets = 0;
        for (JsonElement made : kept.has("groupList") ? kept.getAsJsonArray("groupList") : new JsonArray()) {
            JsonObject group = new JsonObject();
            JsonArray motionGroups = new JsonArray();
            int groupActs = 0;
            int groupSets = 0;
            for (JsonElement together : made.getAsJsonObject().getAsJsonArray("actList")) {
                JsonArray actList = together.getAsJsonArray();
                JsonObject first = actList.get(0).getAsJsonObject(); // the app writes a set's values on each of its acts
                List<String> names = new ArrayList<>();
                actList.forEach(act -> names.add(text(act.getAsJsonObject().get("actName"))));
                JsonObject motionGroup = new JsonObject();
                motionGroup.addProperty("actGroupName", String.join("+", names));
                for (String name : new String[]{"interGroupRest", "afterGroupRest", "groupNum", "isMerged"}) {
                    motionGroup.add(name, first.get(name));
                }
                motionGroup.add("motionGroupActType", first.get("actType"));
                motionGroup.add("actList", actList);
                motionGroups.add(motionGroup);
                groupActs += actList.size();
                groupSets += first.get("groupNum").getAsInt();
            }
            group.add("funcGroupName", made.getAsJsonObject().get("funcGroupName"));
            group.add("motionGroupV3DO", motionGroups);
            group.addProperty("totalActNum", groupActs);
            group.addProperty("totalGroupNum", groupSets);
            String type = text(made.getAsJsonObject().get("groupType"));
            if (type.equals("WARM_UP") || type.equals("STRETCH")) {
                plan.add(type.equals("WARM_UP") ? "warmUpGroup" : "stretchGroup", group);
            } else {
                training.add(group);
            }
            acts += groupActs;
            sets += groupSets;
        }
        plan.add("trainingGroup", training);
        plan.addProperty("totalActNum", acts);
        plan.addProperty("totalGroupNum", sets);
        JsonObject info = new JsonObject();
        info.addProperty("ifExist", true);
        info.add("motionPlanV3Param", plan);
        info.add("scheduleId", kept.get("id"));
        for (String name : new String[]{"remindHour", "remindMinute", "timeDims"}) {
            if (kept.has(name)) {
                info.add(name, kept.get(name));
            }
        }
        return info;
    }

    /**
     * The weight chart's points for the dateType's period around date (a millisecond time): a WEEK's days from Sunday,
     * a MONTH's days or a YEAR's months, each with the last weight recorded in it, 0 where none was.
     */
    private List<JsonObject> weightChart(Call call) {
        String millis = text(call.fields.get("date"));
        String type = text(call.fields.get("dateType"));
        Calendar start = Calendar.getInstance(Locale.CHINA);
        start.setTimeInMillis(millis.matches("\\d+") ? Long.parseLong(millis) : System.currentTimeMillis());
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int unit = type.equals("YEAR") ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        int points = type.equals("YEAR") ? 12 : type.equals("MONTH") ? start.getActualMaximum(Calendar.DAY_OF_MONTH) : 7;
        if (type.equals("YEAR")) {
            start.set(Calendar.DAY_OF_YEAR, 1);
        } else if (type.equals("MONTH")) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        }
        List<JsonObject> records = new ArrayList<>(); // the weights that the run gives, then the user's, by time
        JsonElement given = store.given("dumbbell/weight/getWeightForDateAll.do");
        for (JsonElement record : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            if (record.isJsonObject() && record.getAsJsonObject().has("createTime")) {
                records.add(record.getAsJsonObject());
            }
        }
        records.addAll(store.list(call.owner, "dumbbell/weight"));
        records.sort(Comparator.comparingLong(record -> record.get("createTime").getAsLong()));
        List<JsonObject> chart = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            long from = start.getTimeInMillis();
            start.add(unit, 1);
            JsonObject point = new JsonObject();
            point.addProperty("createTime", from);
            point.addProperty("weight", 0);
            for (JsonObject record : records) {
                long time = record.get("createTime").getAsLong();
                if (time >= from && time < start.getTimeInMillis() && record.has("weight")) {
                    point.add("weight", record.get("weight"));
                }
            }
            chart.add(point);
        }
        return chart;
    }

    /** The course session of recordId that the user posted from a device, with its course's values from the data. */
    private List<JsonObject> courseRecord(Call call) {
        for (String parent : new String[]{"ropeskipping/training", "stepper/training", "dumbbell/training"}) {
            for (JsonObject record : store.list(call.owner, parent)) {
                if (text(record.get("id")).equals(text(call.fields.get("recordId")))) {
                    JsonObject answer = new JsonObject();
                    JsonElement courses = store.given("user/course/get.do/{id}");
                    for (JsonElement course : courses instanceof JsonArray ? (JsonArray) courses : new JsonArray()) {
                        if (text(course.getAsJsonObject().get("id")).equals(text(record.get("trainingId")))) {
                            answer = course.getAsJsonObject().deepCopy();
                        }
                    }
                    answer.add("courseId", record.get("trainingId"));
                    answer.add("courseName", record.get("trainingName"));
                    for (String name : new String[]{"videoPlayTime", "exerciseDetail", "activityId"}) {
                        answer.add(name, record.get(name)); // the session's optionalParam
                    }
                    return List.of(answer);
                }
            }
        }
        return List.of();
    }

    /** The day (yyyyMMdd) of a millisecond time, today where none is given. */
    private static String day(String millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(millis.matches("\\d+") ? Long.parseLong(millis) : System.currentTimeMillis()));
    }

    /** The sport log, the calendar of its periods and its pages of sessions, from the sessions the user posted. */
    private JsonElement sportLog(Call call) {
        SportLog log = new SportLog(store);
        JsonObject envelope = envelope(0, "success");
        switch (call.route.name) {
            case "sport-log.do":
                envelope.add("data", log.log(call.owner, call.fields));
                return envelope;
            case "calendar.do":
                envelope.add("data", log.calendar(call.owner, call.fields));
                return envelope;
            default:
                return call.answer(log.records(call.owner, call.fields), false, null);
        }
    }

    private JsonElement login(Call call, JsonObject user, String phone) {
        JsonObject values = call.fields.deepCopy();
        values.remove("checkCode");
        if (phone != null) {
            values.addProperty("mobile", phone);
        }
        store.update(user, values);
        return call.answer(List.of(user), true, null);
    }

    /** USER_NAME as userName. */
    private static String camel(String upper) {
        StringBuilder name = new StringBuilder();
        for (String word : upper.toLowerCase(Locale.ROOT).split("_")) {
            name.append(name.length() == 0 || word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return name.toString();
    }

    static JsonObject envelope(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return envelope;
    }

    static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** One request to a declared route: its values, its owner and the answer's shape. */
    private class Call {
        final Route route;
        final JsonObject fields = new JsonObject();
        final List<JsonObject> posted = new ArrayList<>();
        final JsonObject user;
        final String owner;
        final boolean write;
        /** The data that the run gives for the path, or null. */
        final JsonElement given;
        /** The request's body as text: some writes send a bare value (an id, a target). */
        final String body;
        String url;
        /** A read that answers the kept records latest first. */
        boolean latestFirst;

        Call(BackendStandIn.Exchange exchange, Route route) {
            this.route = route;
            exchange.query.forEach(fields::addProperty);
            String type = String.valueOf(exchange.headers.get("content-type"));
            body = new String(exchange.body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parts(exchange.body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                BackendStandIn.form(body).forEach(fields::addProperty);
            } else if (body.startsWith("{") || body.startsWith("[")) {
                JsonElement json = JsonParser.parseString(body);
                for (JsonElement item : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
                    if (item.isJsonObject()) {
                        posted.add(item.getAsJsonObject());
                    }
                }
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
                }
            }
            if (posted.isEmpty()) {
                posted.add(fields);
            }
            String token = exchange.headers.getOrDefault("access-token", exchange.headers.get("token"));
            user = store.userByToken(token == null || token.isEmpty() ? text(fields.get("token")) : token);
            owner = user == null ? "" : text(user.get("id"));
            write = !exchange.method.equals("GET");
            given = given(route, exchange.path, fields, body);
        }

        private void parts(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                String key = name.find() ? name.group(1) : "file";
                if (file.find()) {
                    url = store.fileUrl(file.group(1));
                    store.keep(url, content.getBytes(StandardCharsets.ISO_8859_1), type.find() ? type.group(1) : null);
                    fields.addProperty(key, url);
                } else {
                    fields.addProperty(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** Writes are kept under the route's parent (or in the user, when they change it); reads answer from it. */
        JsonElement generic() {
            JsonObject change = fields;
            String setting = camel(text(fields.get("type")));
            if (fields.has("param") && userFields.contains(setting)) {
                // a setting names the user's field as its type, e.g. {"type":"USER_NAME","param":...}
                change = new JsonObject();
                change.add(setting, fields.get("param"));
            }
            // a write under user/ of the user's own fields only (a weight record is the weight's, not the profile's)
            boolean profile = change.size() > 0 && userFields.containsAll(change.keySet()) && route.key.startsWith("user/");
            if (write && user != null && (profile || mentions(route.method.getGenericReturnType(), "UserClient"))) {
                store.update(user, change);
                return answer(List.of(user), true, null);
            }
            if (route.verb.equals("DELETE")) {
                return answer(store.remove(owner, route.parent, fields), true, null);
            }
            if (write && given == null) {
                for (JsonObject record : posted) {
                    for (Map.Entry<String, JsonElement> part : record.deepCopy().entrySet()) {
                        // what a write sends as its …Param object (a plan's name, groups) the record holds as its own,
                        // but its id (0 for a new plan): the record's id is the server's
                        if (part.getKey().endsWith("Param") && part.getValue().isJsonObject()) {
                            part.getValue().getAsJsonObject().entrySet().forEach(e -> {
                                if (!record.has(e.getKey()) && !e.getKey().equals("id")) {
                                    record.add(e.getKey(), e.getValue());
                                }
                            });
                        }
                    }
                    // a session that the app sends again (its retry of each upload) is the one kept: same start, same device
                    boolean again = record.has("startTime") && store.list(owner, route.parent).stream().anyMatch(kept ->
                            text(kept.get("startTime")).equals(text(record.get("startTime")))
                                    && text(kept.get("macA")).equals(text(record.get("macA"))));
                    if (record.size() > 0 && !again) {
                        store.add(owner, route.parent, record); // a write of no values keeps nothing
                    }
                }
                return answer(posted, true, null);
            }
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> kept = store.list(owner, route.parent);
            if (latestFirst) {
                Collections.reverse(kept);
            }
            for (JsonObject record : kept) {
                // a read that names an id answers the records of that id
                if (fields.entrySet().stream().noneMatch(e -> (e.getKey().equals("id") || e.getKey().endsWith("Id"))
                        && record.has(e.getKey()) && !text(record.get(e.getKey())).equals(text(e.getValue())))) {
                    found.add(record);
                }
            }
            return answer(found, false, null);
        }

        /** The answer in the shape that the route's return type reads, with number as its numeric data if given. */
        JsonElement answer(List<JsonObject> records, boolean written, Long number) {
            Type type = route.method.getGenericReturnType();
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getActualTypeArguments()[0]; // Observable<T>, Call<T>
            }
            Class<?> raw = raw(type);
            if (raw == ResponseBody.class || raw == Object.class) {
                JsonObject envelope = envelope(0, "success");
                envelope.add("data", shape(Object.class, records, written, number));
                return envelope;
            }
            if (fieldsOf(raw).stream().noneMatch(f -> names(f)[0].equalsIgnoreCase("code"))) {
                return shape(type, records, written, number);
            }
            JsonObject envelope = envelope(0, "success");
            for (Field field : fieldsOf(raw)) {
                String name = names(field)[0];
                boolean generic = field.getGenericType() instanceof TypeVariable || field.getGenericType() instanceof ParameterizedType;
                Type fieldType = resolve(field.getGenericType(), type);
                if (name.equalsIgnoreCase("data") || (generic && !(fieldType instanceof TypeVariable))) {
                    envelope.add(name, shape(fieldType, records, written, number));
                }
            }
            return envelope;
        }

        private JsonElement shape(Type type, List<JsonObject> records, boolean written, Long number) {
            Class<?> raw = raw(type);
            JsonElement given = written ? null : this.given;
            if (given != null && (given.isJsonPrimitive() || given.isJsonObject() && (type instanceof TypeVariable || raw == Object.class))) {
                return given;
            }
            List<JsonElement> listed = new ArrayList<>(records);
            if (given != null && given.isJsonArray()) {
                // the run's array as given, after the user's own records of its kind: those that hold a value that its
                // items name (a weight among weights); the user's other writes under the parent (a check-in) are not
                listed.removeIf(record -> StreamSupport.stream(given.getAsJsonArray().spliterator(), false).noneMatch(
                        item -> item.isJsonObject() && ((JsonObject) record).keySet().stream().anyMatch(
                                key -> !key.equals("id") && !key.equals("createTime") && item.getAsJsonObject().has(key))));
                given.getAsJsonArray().forEach(listed::add);
            }
            int[] range = range(listed.size());
            // a plain list is paged where the run gives its array; a page always is
            List<JsonElement> paged = given == null ? listed : listed.subList(range[0], range[1]);
            long count = listed.size();
            if (written && !records.isEmpty() && text(records.get(0).get("id")).matches("\\d{1,18}")) {
                count = Long.parseLong(text(records.get(0).get("id")));
            }
            if (type instanceof TypeVariable || raw == Object.class) {
                return written && records.size() == 1 ? records.get(0) : array(paged, Object.class);
            }
            if (raw == String.class) {
                return new JsonPrimitive(url != null ? url : written ? String.valueOf(count) : "");
            }
            if (raw.isPrimitive() && raw != boolean.class || Number.class.isAssignableFrom(raw)) {
                return new JsonPrimitive(number != null ? number : count);
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return new JsonPrimitive(written || !listed.isEmpty());
            }
            if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
                return array(paged, element(type));
            }
            if (raw.isEnum() || raw.getName().startsWith("java.")) {
                return JsonNull.INSTANCE;
            }
            for (Field field : fieldsOf(raw)) {
                if (Collection.class.isAssignableFrom(field.getType()) && (mentionsVariable(field.getGenericType())
                        || raw.getSimpleName().contains("List") || raw.getSimpleName().contains("Page"))) {
                    // a page: the records in its list, their number in its totals
                    JsonObject page = empty(raw, 0);
                    page.add(names(field)[0], array(listed.subList(range[0], range[1]), element(resolve(field.getGenericType(), type))));
                    for (Field other : fieldsOf(raw)) {
                        String name = names(other)[0].toLowerCase(Locale.ROOT);
                        if (name.matches("total(count|num|size|records)?") && other.getType() == int.class) {
                            page.addProperty(names(other)[0], listed.size());
                        } else if (name.contains("last") && other.getType() == boolean.class) {
                            page.addProperty(names(other)[0], range[1] == listed.size());
                        }
                    }
                    return page;
                }
            }
            JsonObject merged = given != null && given.isJsonObject() ? given.getAsJsonObject() : new JsonObject();
            for (JsonObject record : written && !records.isEmpty() ? records.subList(records.size() - 1, records.size()) : records) {
                record.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            }
            return fit(merged, raw);
        }

        /** The part of total that the request's pageNum and pageSize (or page and rows) name: all where it names none. */
        private int[] range(int total) {
            int size = number(fields.has("pageSize") ? "pageSize" : "rows", total);
            int from = Math.min(total, Math.max(0, number(fields.has("pageNum") ? "pageNum" : "page", 1) - 1) * size);
            return new int[]{from, Math.min(total, from + size)};
        }

        private int number(String name, int otherwise) {
            try {
                return fields.has(name) ? Math.max(1, Integer.parseInt(text(fields.get(name)))) : otherwise;
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        private JsonArray array(List<JsonElement> items, Type element) {
            JsonArray array = new JsonArray();
            Class<?> raw = raw(element);
            boolean bean = raw == Object.class || !raw.isPrimitive() && !raw.getName().startsWith("java.") && !raw.isEnum();
            for (JsonElement item : items) {
                if (item.isJsonObject() && bean) {
                    array.add(fit(item.getAsJsonObject(), raw));
                } else if (!item.isJsonObject() && (raw == Object.class || !bean)) {
                    array.add(item); // a text, number or list that the run gives
                }
            }
            return array;
        }
    }

    /** The record on an empty bean, without the values that the bean's fields can't take. */
    private static JsonObject fit(JsonObject record, Class<?> bean) {
        JsonObject fitted = empty(bean, 0);
        record.deepCopy().entrySet().forEach(e -> fitted.add(e.getKey(), e.getValue()));
        for (Field field : fieldsOf(bean)) {
            for (String name : names(field)) {
                JsonElement value = fitted.get(name);
                if (value != null && !value.isJsonNull() && !fits(value, field.getType())) {
                    fitted.remove(name);
                }
            }
        }
        return fitted;
    }

    /** Empty data of a bean's shape: its texts, numbers and lists empty, the beans it holds empty in turn. */
    private static JsonObject empty(Class<?> bean, int depth) {
        JsonObject empty = new JsonObject();
        for (Field field : fieldsOf(bean)) {
            Class<?> type = field.getType();
            if (type.isArray() || Collection.class.isAssignableFrom(type)) {
                empty.add(names(field)[0], new JsonArray());
            } else if (type == String.class) {
                empty.addProperty(names(field)[0], "");
            } else if (Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.")) {
                empty.addProperty(names(field)[0], 0);
            } else if (type == Boolean.class) {
                empty.addProperty(names(field)[0], false);
            } else if (depth < 3 && !type.isPrimitive() && !type.isEnum() && !Modifier.isAbstract(type.getModifiers())
                    && !type.getName().startsWith("java.") && !type.getName().startsWith("android.")) {
                empty.add(names(field)[0], empty(type, depth + 1));
            }
        }
        return empty;
    }

    private static boolean fits(JsonElement value, Class<?> type) {
        boolean number = type.isPrimitive() && type != boolean.class && type != char.class || Number.class.isAssignableFrom(type);
        if (value.isJsonArray()) {
            return type.isArray() || Collection.class.isAssignableFrom(type) || type == Object.class;
        }
        if (value.isJsonObject()) {
            return !number && type != String.class && type != boolean.class && type != Boolean.class
                    && !type.isArray() && !Collection.class.isAssignableFrom(type) && !type.isEnum();
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (type == boolean.class || type == Boolean.class) {
            return primitive.isBoolean();
        }
        if (number) {
            try {
                primitive.getAsBigDecimal();
                return !primitive.isBoolean();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return type == String.class || type == Object.class || type == char.class || type.isEnum();
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && !c.isInterface(); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The JSON names of a field as Gson reads it: its serialized name first, then the alternates. */
    private static String[] names(Field field) {
        SerializedName serialized = field.getAnnotation(SerializedName.class);
        if (serialized == null) {
            return new String[]{field.getName()};
        }
        String[] names = new String[serialized.alternate().length + 1];
        names[0] = serialized.value();
        System.arraycopy(serialized.alternate(), 0, names, 1, serialized.alternate().length);
        return names;
    }

    private static boolean mentionsVariable(Type type) {
        return type instanceof TypeVariable || type instanceof ParameterizedType
                && List.of(((ParameterizedType) type).getActualTypeArguments()).stream().anyMatch(Routes::mentionsVariable);
    }

    private static boolean mentions(Type type, String simpleName) {
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (mentions(argument, simpleName)) {
                    return true;
                }
            }
        }
        return raw(type).getSimpleName().equals(simpleName);
    }

    /** A field's type with the owner's type arguments put in for its type variables. */
    private static Type resolve(Type fieldType, Type owner) {
        if (fieldType instanceof TypeVariable && owner instanceof ParameterizedType) {
            TypeVariable<?>[] variables = raw(owner).getTypeParameters();
            for (int i = 0; i < variables.length; i++) {
                if (variables[i].getName().equals(((TypeVariable<?>) fieldType).getName())) {
                    return ((ParameterizedType) owner).getActualTypeArguments()[i];
                }
            }
        }
        if (fieldType instanceof ParameterizedType && owner instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) fieldType;
            Type[] arguments = p.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(arguments[i], owner);
            }
            return TypeToken.getParameterized(p.getRawType(), arguments).getType();
        }
        return fieldType;
    }

    private static Type element(Type collection) {
        if (collection instanceof GenericArrayType) {
            return ((GenericArrayType) collection).getGenericComponentType();
        }
        if (collection instanceof Class && ((Class<?>) collection).isArray()) {
            return ((Class<?>) collection).getComponentType();
        }
        return collection instanceof ParameterizedType ? ((ParameterizedType) collection).getActualTypeArguments()[0] : Object.class;
    }

    static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return raw(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        if (type instanceof WildcardType) {
            return raw(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static class Route {
        String verb;
        String host;
        boolean absolute;
        Pattern pattern;
        String name;
        String parent;
        /** The path as the interface writes it, without its leading slash: the key of the run's data. */
        String key;
        final List<String> params = new ArrayList<>();
        Method method;
    }
}
