package com.example.lib_ble.command;

import static org.junit.Assert.assertEquals;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.HexUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RopeCommandTest {

    /** The user set for the weight frame outlives a test in this JVM. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    @Test
    public void presetFrameReadsBackAndGroupIdMatchesAdvert() {
        // count 300, time 600 s, heart rate 150: header, CRC-16/CCITT-FALSE low byte first, payload
        String frame = new ScreenRopeCommand().sendCommandValue(300, 600, 150, -1);
        assertEquals("5000070007f848a1052c01580296", frame);

        byte[] written = HexUtil.hexStr2bytes(frame);
        assertEquals("50 00 07 00 07 f8 48 a1 05 2c 01 58 02 96", HexUtil.formatHexString(written, true));
        assertEquals(300, HexUtil.unsignedBytesToInt(written[9], written[10]));
        assertEquals(600, HexUtil.unsignedBytesToInt(written[11], written[12]));
        assertEquals("96", HexUtil.byte2String(written[13]));

        // the scan filter's manufacturer data carries the group id as the advert does, low byte first
        byte[] advert = HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(4567));
        assertEquals("d7110000", HexUtil.formatHexString(advert));
        assertEquals(4567, HexUtil.unsignedBytesToInt(advert[0], advert[1], advert[2], advert[3]));
    }

    /** Each kind of rope is told the user's 65.4 kg as 654 tenths (028e, low byte first), not rounded up to 655. */
    @Test
    public void weightFrameCarriesTheUsersTenths() {
        UserClient user = new UserClient();
        user.setWeight(65.4f);
        UserInfoManage.getInstance().setUserClient(user);
        for (RopeCommand rope : new RopeCommand[] {new NormalRopeCommand(), new HeartRopeCommand(),
                new ScreenRopeCommand()}) {
            assertEquals(rope.getClass().getSimpleName(), "5000040004153cf7028e02", rope.sendCommandWeight());
        }
    }
}
