/*
 * Holds public point queues for display, processing, freezing and counting, together with a
 * formatter and a recogniser reference. Its only method builds the same six-digit ddHHmm time
 * string as JutuiService.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class MainService {
    /**
     * 数据展示的队列
     */
    public Vector<Point> listPoint;
    /**
     * 数据处理的队列
     */
    public List<Point> listPointChuli;
    /**
     * 待冻结的队列
     */
    public List<Point> listPointFreeze;
    /**
     * 冻结后待计数的队列
     */
    public List<Point> listPointCount;
    /**
     * 数据展示的队列
     */
    public Vector<Point> listPointB;
    public List<String> jidaData;
    MovementRecognitionFour movementR;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    boolean isf = true;

    /**
     * Day of month, hour and minute of the current local time; the value repeats within a minute.
     */
    public static String getRandNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
        GregorianCalendar gc = new GregorianCalendar();
        return sdf.format(gc.getTime());
    }

}
