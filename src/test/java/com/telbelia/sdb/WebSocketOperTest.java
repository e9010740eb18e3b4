package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.sdb.activity.dialog.PointsDialogActivity;
import com.telbelia.sdb.service.websocket.WebSocketLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each server message that the stand-in's socket sends reaches, through the app's socket code, the operation for its
 * code: what the operation posts reaches the key's observers (the points operation shows its dialog instead).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebSocketOperTest extends WithBackend {
    private static final String SIGN = "10&签到成功&2&连续签到 3 天&https://a.example/sign&https://a.example/sign.png";
    @Parameter(0)
    public String operation;
    @Parameter(1)
    public String key;
    @Parameter(2)
    public String message;
    @Parameter(3)
    public String shown;

    /**
     * Each run is named after its operation, the first column.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> operations() {
        // Objects that are not strings are compared as Gson JSON, so fields the message leaves out
        // show as their defaults: FollowOper's row expects followingNumber and newFollowerNumber
        // as 0.
        return Arrays.asList(new Object[][]{
                {"AdNettyOper", "showSignInfo", "{\"code\":20016,\"result\":\"" + SIGN + "\"}", SIGN},
                {"CheckCheatOper", "checkCheat", "{\"code\":20017,\"result\":\"作弊\"}", "作弊"},
                {"ClockInOper", "clockInOver", "{\"code\":20018,\"result\":{\"isSuccess\":true}}", "{\"isSuccess\":true}"},
                {"FollowOper", "newFansNumber", "{\"code\":20019,\"result\":{\"followerNumber\":5}}",
                        "{\"followerNumber\":5,\"followingNumber\":0,\"newFollowerNumber\":0}"},
                {"MemberPointOper", null, "{\"code\":20020,\"result\":{\"awardInfo\":\"+20\"}}", "+20"},
                {"MoveCircleOper", "moveCircle", "{\"code\":20021}", "success"},
                {"SteperGameNoRewardsOper", "SteperGameNoRewards", "{\"code\":20022,\"result\":\"无奖励\"}", "无奖励"},
                {"ZeroBuyUploadSuccessOper", "ZeroBuyUploadSuccess", "{\"code\":20023,\"result\":{\"activityId\":45}}", "45"},
                {"ZeroThreeSuccessOper", "zeroBuyThreeSuccess", "{\"code\":20024,\"result\":{\"activityId\":45}}", "{\"activityId\":45}"},
                {"HappyExcitingOper", "happyMusicChange", "{\"code\":21006,\"result\":\"7\"}", "7"}});
    }

    @Test
    public void messageReachesItsOperation() {
        AtomicReference<Object> posted = new AtomicReference<>();
        if (key != null) {
            // observeForever keeps no lifecycle, and posted holds only the last value posted.
            LiveEventBus.get(key, Object.class).observeForever(posted::set);
        } else {
            // setup takes the activity through create, start and resume, so the points dialog has
            // a resumed screen to show over.
            Robolectric.buildActivity(PointsDialogActivity.class).setup(); // the screen the dialog shows over
        }
        send(message);
        // Wall-clock time bounds the wait, because the socket's work runs on other threads that
        // Robolectric's clock does not drive.
        long end = System.currentTimeMillis() + 30_000;
        while (shown(posted) == null && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main thread, where LiveEventBus delivers to observers.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the socket's threads a chance to run between idles.
            Thread.yield();
        }
        // On timeout shown is still null and the assertion fails with that.
        assertEquals(shown, shown(posted));
    }

    /** What the operation shows: the value posted to its key, as text, or the points in the dialog that it opens. */
    private String shown(AtomicReference<Object> posted) {
        if (key == null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null ? null : ((TextView) dialog.findViewById(R.id.point)).getText().toString();
        }
        Object value = posted.get();
        // A String is compared as it is; any other value becomes JSON, for example
        // {"isSuccess":true}.
        return value == null || value instanceof String ? (String) value : new Gson().toJson(value);
    }

    /** Logs in by phone and code, then logs the socket in: the stand-in sends message after it. */
    private static void send(String message) {
        backend.give("{\"websocket\":[" + message + "]}");
        LoginApi api = CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class);
        // The SMS code is read from the value of the send-code answer and passed back as
        // checkCode.
        BaseBean<?> sent = api.sendCode("13800138000").blockingFirst();
        BaseData<UserClient> login = api.phoneCodeLogin(RequestBody.create(MediaType.parse("application/json"),
                "{\"mobile\":\"13800138000\",\"checkCode\":\"" + sent.getValue() + "\"}")).blockingFirst();
        // The signed-in user is set before the socket logs in.
        UserInfoManage.getInstance().setUserClient(login.getData());
        WebSocketLogin.getInstance().login();
    }
}
