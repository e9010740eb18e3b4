// Stand-in for the backend's sport log (statistics/v1/data-center/sport-log*) and statistics (statistics/getStatistics):
// worked out from the sessions that the user posted to a device's training/record.do (rope, offline rope and dumbbell
// records, stepper sessions) and to dumbbell/scheduleTraining/record.do (plans, dumbbell sessions of their own type;
// runs, of no device, under their own tag).
// The log of a period (timeDim DAY, WEEK from Sunday, MONTH or YEAR around time) and a tag (FITMIND or empty: all)
// answers the cards that the statistics tab reads: the period tabs, each device's share of the time, the totals and
// the sessions, latest first; the calendar answers the first session time of each period that has any; records pages
// the sessions. The statistics of a type sum its sessions by period (timeDim 1 day, 2 week, 3 month, 4 year, from the
// period of after on; 0 all of them), as the today cards and charts read them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class SportLog {
    /** Where each device's sessions go up, its tag and name, the field that holds its count, colours and record type. */
    private static final String[][] DEVICES = {
            {"ropeskipping/training", "ROPESKIPPING", "跳绳", "number", "3D7BFF,7FA8FF", "3D7BFF", "ROPESKIPPING"},
            {"stepper/training", "STEPPER", "踏步", "steps", "FF8A3D,FFB27F", "FF8A3D", "STEPPER"},
            {"dumbbell/training", "DUMBBELL", "哑铃", "number", "2FC48D,7FDDB9", "2FC48D", "DUMBBELL"},
            {"dumbbell/scheduleTraining", "DUMBBELL", "健身计划", "number", "2FC48D,7FDDB9", "2FC48D", "SPORT_SCHEDULE"}};
    private static final String[][] PERIODS = {{"DAY", "日"}, {"WEEK", "周"}, {"MONTH", "月"}, {"YEAR", "年"}};
    /** getStatistics' timeDim by its number. */
    private static final String[] TIME_DIMS = {"ALL", "DAY", "WEEK", "MONTH", "YEAR"};
    /** Sessions that the list card shows; the rest are under "more". */
    private static final int LISTED = 5;

    private final Store store;

    SportLog(Store store) {
        this.store = store;
    }

    /** The sessions of the owner that the tag names, as the statistics beans read them, latest first. */
    List<JsonObject> sessions(String owner, String tag) {
        List<JsonObject> sessions = new ArrayList<>();
        for (String[] device : DEVICES) {
            for (JsonObject record : store.list(owner, device[0])) {
                // a run (a schedule's record of type RUN) is no device's: its own tag, its plan's name
                boolean run = Routes.text(record.get("scheduleType")).equals("RUN");
                String own = run ? "RUN" : device[1];
                if (!tag.isEmpty() && !tag.equals("FITMIND") && !tag.equals(own) && !tag.equals(device[6])) {
                    continue;
                }
                JsonObject session = new JsonObject();
                session.add("recordId", record.get("id"));
                String name = run ? planName(record) : Routes.text(record.get("trainingName"));
                session.addProperty("recordName", name.isEmpty() ? device[2] : name);
                // a course's session (trainingType 10) is of its course's equipment (ROPE, STEPPER), as the app opens it
                session.addProperty("recordType", number(record, "trainingType") == 10 ? equipment(record, device[6]) : device[6]);
                session.addProperty("statisticsTag", own);
                session.add("scheduleType", record.get("scheduleType"));
                session.addProperty("count", (long) number(record, device[3]));
                session.addProperty("duration", (long) number(record, record.has("totalTime") ? "totalTime" : "trainingTime"));
                session.addProperty("calorie", number(record, "calorie"));
                session.addProperty("capacity", number(record, "totalCapacity"));
                session.addProperty("frequency", number(record, record.has("bpm") ? "bpm" : "avgStepFreq"));
                session.addProperty("startTimestamp", millis(number(record, "startTime")));
                session.addProperty("endTimestamp", millis(number(record, "endTime")));
                session.add("trainingType", record.get("trainingType"));
                sessions.add(session);
            }
        }
        sessions.sort(Comparator.comparingLong((JsonObject s) -> s.get("startTimestamp").getAsLong()).reversed());
        return sessions;
    }

    /** The sessions in the period of timeDim around time. */
    List<JsonObject> sessions(String owner, String tag, String timeDim, long time) {
        List<JsonObject> inPeriod = new ArrayList<>();
        for (JsonObject session : sessions(owner, tag)) {
            if (period(timeDim, session.get("startTimestamp").getAsLong()) == period(timeDim, time)) {
                inPeriod.add(session);
            }
        }
        return inPeriod;
    }

    /** records.do: the sessions of the period and tag that the query names. */
    List<JsonObject> records(String owner, JsonObject query) {
        return sessions(owner, text(query, "statisticsTag", "FITMIND"), text(query, "timeDim", "DAY"), time(query));
    }

    /** sport-log.do: the cards of the period, with the parameters it was read for. */
    JsonObject log(String owner, JsonObject query) {
        String timeDim = text(query, "timeDim", "DAY");
        long time = time(query);
        String tag = text(query, "statisticsTag", "FITMIND");
        List<JsonObject> all = sessions(owner, "", timeDim, time);
        List<JsonObject> tagged = sessions(owner, tag, timeDim, time);
        JsonArray cards = new JsonArray();
        JsonArray periods = new JsonArray();
        for (String[] period : PERIODS) {
            periods.add(item("timeDim", period[0], "title", period[1]));
        }
        cards.add(card("SPORT_LOG_STATS_CALENDAR_CARD", periods));
        JsonArray shares = new JsonArray();
        double seconds = sum(all, "duration");
        for (String[] device : DEVICES) {
            if (!device[1].equals(device[6])) {
                continue; // its sessions are of another device's tag, which shares them
            }
            double own = sum(sessions(owner, device[1], timeDim, time), "duration");
            JsonObject share = item("statisticsTag", device[1], "desc", device[2]);
            share.addProperty("percent", seconds == 0 ? 0 : Math.round(own * 100 / seconds));
            share.addProperty("selectedColour", device[4]);
            share.addProperty("unselectedColour", device[5]);
            shares.add(share);
        }
        cards.add(card("SPORT_LOG_STATS_PIE_CHART_CARD", shares));
        JsonArray totals = new JsonArray();
        totals.add(item("desc", "运动时长", "value", Math.round(sum(tagged, "duration") / 60) + " 分钟"));
        totals.add(item("desc", "消耗", "value", Math.round(sum(tagged, "calorie")) + " 千卡"));
        totals.add(item("desc", "运动次数", "value", tagged.size() + " 次"));
        cards.add(card("SPORT_LOG_STATS_OVERVIEW_CARD", totals));
        JsonArray listed = new JsonArray();
        tagged.stream().limit(LISTED).forEach(listed::add);
        JsonObject list = card("SPORT_LOG_LIST_CARD", listed);
        list.getAsJsonObject("data").addProperty("hasMore", tagged.size() > LISTED);
        cards.add(list);
        JsonObject param = item("timeDim", timeDim, "statisticsTag", tag);
        param.addProperty("time", time);
        param.addProperty("middleTab", text(query, "middleTab", "stats"));
        param.addProperty("bodyPosition", text(query, "bodyPosition", ""));
        JsonObject share = new JsonObject();
        share.addProperty("backgroundImg", "");
        share.add("timeList", new JsonArray());
        share.add("data", cards.get(2).getAsJsonObject().get("data"));
        JsonObject log = new JsonObject();
        log.add("cardList", cards);
        log.add("param", param);
        log.add("shareData", share);
        return log;
    }

    /** calendar.do: the first session time of each period of timeDim that has any, earliest first. */
    JsonObject calendar(String owner, JsonObject query) {
        String timeDim = text(query, "timeDim", "DAY");
        List<JsonObject> sessions = sessions(owner, text(query, "statisticsTag", "FITMIND"));
        JsonArray times = new JsonArray();
        long last = Long.MIN_VALUE;
        for (int i = sessions.size() - 1; i >= 0; i--) {
            long start = sessions.get(i).get("startTimestamp").getAsLong();
            if (period(timeDim, start) != last) {
                times.add(start);
                last = period(timeDim, start);
            }
        }
        JsonObject calendar = new JsonObject();
        calendar.addProperty("timeDim", timeDim);
        calendar.add("dataList", times);
        return calendar;
    }

    /** getStatistics.do: the type's sessions summed by period of timeDim, from the period of after on, earliest first. */
    JsonArray statistics(String owner, JsonObject query) {
        int dim = (int) number(query, "timeDim");
        String timeDim = TIME_DIMS[dim >= 0 && dim < TIME_DIMS.length ? dim : 0];
        long after = period(timeDim, (long) number(query, "after"));
        Map<Long, JsonObject> periods = new TreeMap<>();
        for (JsonObject session : sessions(owner, text(query, "type", "FITMIND"))) {
            long start = timeDim.equals("ALL") ? 0 : period(timeDim, session.get("startTimestamp").getAsLong());
            if (timeDim.equals("ALL") || start >= after) {
                JsonObject sum = periods.computeIfAbsent(start, k -> new JsonObject());
                sum.addProperty("recordDate", start);
                for (String name : new String[]{"duration", "calorie", "count", "capacity"}) {
                    sum.addProperty(name, number(sum, name) + number(session, name));
                }
            }
        }
        JsonArray list = new JsonArray();
        periods.values().forEach(list::add);
        return list;
    }

    /**
     * A session as the server answers it alone: with its start and end as timestamps in milliseconds; a run's (one with
     * a recordParam) also in that, with its pace (seconds a km) and speed (km/h) from its distance and time, and its
     * plan's name.
     */
    JsonObject detail(JsonObject record) {
        JsonObject detail = record.deepCopy();
        if (record.has("startTime")) {
            detail.addProperty("startTimestamp", millis(number(record, "startTime")));
            detail.addProperty("endTimestamp", millis(number(record, "endTime")));
        }
        if (record.has("recordParam") && record.get("recordParam").isJsonObject()) {
            JsonObject param = detail.getAsJsonObject("recordParam");
            param.add("startTimestamp", detail.get("startTimestamp"));
            param.add("endTimestamp", detail.get("endTimestamp"));
            double distance = number(param, "distance");
            double time = number(param, "trainingTime");
            param.addProperty("averagePace", distance == 0 ? 0 : Math.round(time / distance));
            param.addProperty("averageSpeed", time == 0 ? 0 : Math.round(distance * 3600 / time * 100) / 100.0);
            detail.addProperty("planName", planName(record));
        }
        return detail;
    }

    /** The name of the plan that a record names, as the day's schedule (the run's data) lists it. */
    private String planName(JsonObject record) {
        JsonElement plans = store.given("dumbbell/sportsSchedule/V2/getByDate.do");
        for (JsonElement plan : plans != null && plans.isJsonArray() ? plans.getAsJsonArray() : new JsonArray()) {
            if (plan.isJsonObject() && Routes.text(plan.getAsJsonObject().get("planId")).equals(Routes.text(record.get("planId")))) {
                return Routes.text(plan.getAsJsonObject().get("planName"));
            }
        }
        return "";
    }

    /** The equipment type of the course that a course's session names, as the course's data gives it; else otherwise. */
    private String equipment(JsonObject record, String otherwise) {
        JsonElement courses = store.given("user/course/get.do/{id}");
        for (JsonElement course : courses != null && courses.isJsonArray() ? courses.getAsJsonArray() : new JsonArray()) {
            if (course.isJsonObject() && Routes.text(course.getAsJsonObject().get("id")).equals(Routes.text(record.get("trainingId")))) {
                return Routes.text(course.getAsJsonObject().get("equipmentType"));
            }
        }
        return otherwise;
    }

    /** The start of the period of timeDim that holds the time. */
    private static long period(String timeDim, long time) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (timeDim) {
            case "YEAR":
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
            case "MONTH":
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "WEEK":
                calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
                break;
            default:
                break;
        }
        return calendar.getTimeInMillis();
    }

    /** A time the app sent in seconds, in milliseconds. */
    private static long millis(double time) {
        return (long) (time < 1e11 ? time * 1000 : time);
    }

    private static double number(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || !value.isJsonPrimitive() || Routes.text(value).isEmpty() ? 0 : value.getAsDouble();
    }

    private static double sum(List<JsonObject> sessions, String name) {
        return sessions.stream().mapToDouble(s -> number(s, name)).sum();
    }

    private static long time(JsonObject query) {
        return Long.parseLong(text(query, "time", String.valueOf(System.currentTimeMillis())));
    }

    private static String text(JsonObject query, String name, String otherwise) {
        String value = Routes.text(query.get(name));
        return value.isEmpty() ? otherwise : value;
    }

    private static JsonObject item(String name, String value, String otherName, String otherValue) {
        JsonObject item = new JsonObject();
        item.addProperty(name, value);
        item.addProperty(otherName, otherValue);
        return item;
    }

    private static JsonObject card(String id, JsonArray dataList) {
        JsonObject data = new JsonObject();
        data.add("dataList", dataList);
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.add("data", data);
        return card;
    }
}
