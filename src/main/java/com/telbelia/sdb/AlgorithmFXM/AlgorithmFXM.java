/*
 * Takes one sensor sample as strings, turns the underscore-separated hex account into a long
 * array, and passes it with the parsed time and seq to DataDeal.data. When that returns a
 * PackageData, the sample is tagged with hand 0 for name "A" or 1 for "B" and forwarded to
 * handedLogic.actAccount.
 */
package com.telbelia.sdb.AlgorithmFXM;

import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.service.HandedLogic;
import com.telbelia.sdb.AlgorithmFXM.util.DataDeal;

public class AlgorithmFXM {
    private static DataDeal dataDealA;
    private static DataDeal dataDealB;

    public static synchronized boolean addPoint(String time, String seq, String account, String name, HandedLogic handedLogic) {
        if (null == handedLogic) {
            return false;
        }
        // Both static fields are replaced on every call, so each sample goes to a fresh DataDeal
        // and not to one kept from an earlier call.
        dataDealA = new DataDeal();
        dataDealB = new DataDeal();
        // For example "1A_ff" splits into "1A" and "ff", which parse to 26 and 255. Unused slots
        // of the 20-slot array stay 0. A 21st part throws ArrayIndexOutOfBoundsException, and a
        // part that is not hex throws NumberFormatException.
        String tempString[] = account.split("_");
        long[] accountArray = new long[20];
        for (int n = 0; n < tempString.length; n++) {
            accountArray[n] = Long.parseLong(tempString[n], 16);// 按16进制解析
        }
        if (name.equals("A")) {
            PackageData packageData = dataDealA.data(accountArray, Long.parseLong(time), Integer.parseInt(seq), account);
            if (packageData != null) {
                packageData.setHand(0);
                handedLogic.actAccount(packageData);
            }
        } else if (name.equals("B")) {
            PackageData packageData = dataDealB.data(accountArray, Long.parseLong(time), Integer.parseInt(seq), account);
            if (packageData != null) {
                packageData.setHand(1);
                handedLogic.actAccount(packageData);
            }
        }
        // True is returned whenever handedLogic is non-null, even if name is neither "A" nor "B"
        // or data returned null.
        return true;
    }
}
