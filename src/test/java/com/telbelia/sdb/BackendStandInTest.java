/*
 * These tests drive the app's own network and screen code from a Robolectric JVM: phone login with
 * auto-login and a socket login, club creation and listing, the person-centre screen, leaving a
 * shared group and two failing downloads. Each asynchronous result is caught by a listener in an
 * AtomicReference. idleUntil pumps the main looper until that reference is set or 30 seconds pass,
 * and then the test asserts on what arrived. personCentreName reads the user id from
 * UserInfoManage, which the login test fills, so a user must already be stored there when it runs.
 */
package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.IBaseModelListener;
import com.cj.common.finalbase.mvvm.model.PagingResult;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.RetrofitNetMananger;
import com.example.lib_network.download.DownLoadListener;
import com.example.lib_network.download.DownloadCommonUtils;
import com.example.lib_network.download.DownloadUtils;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.TitleNode;
import com.telbelia.club.model.ClubCreateModel;
import com.telbelia.club.model.ClubMineListModel;
import com.telbelia.club.mvvm.IUpdateStateListener;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.useR.regist_login.PostAutoLoginModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.backend.BackendStandIn;

/** The app's login, a screen's records and the content that a run gives go through the app's network code to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest extends WithBackend {
    /**
     * The same number goes into the code request and the login body, and is then expected back
     * from auto-login.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void phoneAndCodeLogIn_thenSocketAndAutoLoginKnowTheUser() {
        LoginApi api = CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class);
        // The code that sendCode returns is read from the reply's value and put into the login
        // body, so login uses whatever code the backend issued.
        BaseBean<?> sent = (BaseBean<?>) call(api.sendCode(PHONE));
        String body = "{\"mobile\":\"" + PHONE + "\",\"checkCode\":\"" + sent.getValue() + "\"}";
        BaseData<UserClient> login = (BaseData<UserClient>) call(api.phoneCodeLogin(json(body)));
        assertEquals(0, login.getCode());
        // The user is stored globally before the socket action and auto-login run, and both rely
        // on it.
        UserInfoManage.getInstance().setUserClient(login.getData());
        AtomicReference<Object> netty = new AtomicReference<>();
        // The component is called by its string names, and the callback is posted to the main
        // thread, so nothing arrives until idleUntil pumps the looper.
        CC.obtainBuilder("componentAPP").setActionName("loginNetty").build()
                .callAsyncCallbackOnMainThread((cc, result) -> netty.set(result));
        idleUntil(netty);
        assertTrue(((CCResult) netty.get()).isSuccess());

        AtomicReference<Object> auto = new AtomicReference<>();
        // onConnectfail sets nothing, so a connection failure leaves auto null and idleUntil waits
        // out its full 30 seconds.
        new PostAutoLoginModle(new PostAutoLoginModle.onAutoLoginListenter() {
            public void onSuccess(UserClient user) {
                auto.set(user);
            }

            public void onFailure(int code, String msg) {
                auto.set(msg);
            }

            public void onConnectfail() {
            }
        }).autoLoginQuest(login.getData().getAccessToken());
        idleUntil(auto);
        // If onFailure ran instead, auto holds a String and this cast throws, which fails the
        // test.
        assertEquals(PHONE, ((UserClient) auto.get()).getMobile());
    }

    @Test
    public void createdClubComesBackInMyClubs() {
        AtomicReference<Object> created = new AtomicReference<>();
        ClubCreateModel create = new ClubCreateModel();
        create.setListener(new IUpdateStateListener<String>() {
            public void onSuccess(String bean, String... url) {
                created.set(bean);
            }

            public void onFail(String e) {
                created.set(e);
            }
        });
        // The club is described as a JSON string with a name and a type.
        create.submit("{\"name\":\"Morning rope\",\"type\":\"好友\"}");
        idleUntil(created);

        AtomicReference<Object> mine = new AtomicReference<>();
        ClubMineListModel list = new ClubMineListModel(true, null, null);
        list.register(new IBaseModelListener<List<BaseNode>>() {
            public void onLoadSuccess(BaseMvvmModel model, List<BaseNode> data, PagingResult... results) {
                mine.set(data);
            }

            public void onLoadFail(BaseMvvmModel model, String error, PagingResult... results) {
                mine.set(error);
            }
        });
        list.load();
        idleUntil(mine);
        // The first element must be a TitleNode whose first child is the club just created, so the
        // list is expected to group records under title nodes.
        TitleNode group = (TitleNode) ((List<?>) mine.get()).get(0);
        assertEquals("Morning rope", ((ClubRecordBean) group.getChildNode().get(0)).getName());
    }

    @Test
    public void personCentreShowsTheRunsContent_andNothingWithoutIt() {
        // The JSON maps a request path to the content that the reply carries. The finally block
        // restores "{}" even if the assertion fails, so the later empty-name check and other tests
        // never see this name.
        backend.give("{\"user/home/getUserHome.do\":{\"userName\":\"Morning Ann\"}}");
        try {
            assertEquals("Morning Ann", personCentreName());
        } finally {
            backend.give("{}");
        }
        // With no content given, the name view is expected to hold the empty string.
        assertEquals("", personCentreName());
    }

    @Test
    public void emptyPhoneGetsNoCode() {
        BaseBean<?> sent = (BaseBean<?>) call(CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).sendCode(""));
        // Only a non-zero code is required, not any particular error code.
        assertNotEquals(0, sent.getCODE());
    }

    @Test
    public void sharedUserLeavesTheGroup() throws Exception {
        // execute() runs the call synchronously on the test thread, and only the HTTP status is
        // checked, not the body.
        assertEquals(200, new RetrofitNetMananger("").requestNetWork().exitGroupFromShared("7").execute().code());
    }

    @Test
    public void failedDownloadReachesItsListener() {
        AtomicReference<Object> failed = new AtomicReference<>();
        DownLoadListener listener = new DownLoadListener() {
            public void onStart() {
            }

            public void onProgress(int currentLength) {
            }

            // A success stores the local path as a String, which then fails the equals against the
            // failure type.
            public void onFinish(String localPath) {
                failed.set(localPath);
            }

            public void onFailure(int type) {
                failed.set(type);
            }
        };
        new DownloadCommonUtils(listener, Environment.DIRECTORY_MUSIC, "music").download("http://127.0.0.1:9/song.mp3", "song.mp3"); // no one answers there
        idleUntil(failed);
        assertEquals(DownLoadListener.FailureError.IOERROR, failed.get());
        // Clearing the reference makes the next idleUntil wait for the second download's own
        // result instead of returning at once.
        failed.set(null); // the app's update download the same way
        new DownloadUtils(RuntimeEnvironment.getApplication(), listener).download("http://127.0.0.1:9/app.apk");
        idleUntil(failed);
        assertEquals(DownLoadListener.FailureError.IOERROR, failed.get());
    }

    /** Runs a request the way the login screens do and hands back what reached the listener. */
    private static Object call(Observable<?> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        ((Observable<Object>) request).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<Object>() {
            public void successCallback(Object bean) {
                result.set(bean);
            }

            public void errorCallback(String msg) {
                result.set(msg);
            }
        })));
        idleUntil(result);
        return result.get();
    }

    /** The name that the user's own person centre shows once its page has answered (its join date is shown). */
    private static String personCentreName() {
        // The activity reads the user id from a Bundle that is passed under the "bundle" extra.
        Bundle bundle = new Bundle();
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        // setup() drives the activity through create, start and resume before it is returned.
        Activity centre = Robolectric.buildActivity(PersonCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonCenterActivity.class).putExtra("bundle", bundle)).setup().get();
        TextView joined = centre.findViewById(R.id.join_tv);
        // The join text only gains this suffix once the page data has arrived, so the name is read
        // after that and not from the layout's initial text.
        idleUntil(() -> joined.getText().toString().endsWith("加入"));
        return ((TextView) centre.findViewById(R.id.mine_name)).getText().toString();
    }

    private static void idleUntil(AtomicReference<Object> result) {
        idleUntil(() -> result.get() != null);
    }

    private static void idleUntil(BooleanSupplier done) {
        // On timeout the method returns quietly, and the caller's following assertion reports the
        // failure.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle() runs every task queued on the main looper, and the yield gives background
            // network threads a chance to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static RequestBody json(String body) {
        // This uses the RequestBody.create overload that takes the media type first and the string
        // second.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }
}
