/*
 * Maps an integer algorithm type to a newly built Algorithm implementation, returning null for any
 * type outside 1 to 19. Each call constructs a fresh instance, so callers never share algorithm
 * state through it.
 */
package com.telbelia.sdb.AlgorithmFXM.util;

import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.service.CeGongbuService;
import com.telbelia.sdb.AlgorithmFXM.service.CeQuService;
import com.telbelia.sdb.AlgorithmFXM.service.ChuishiWanjuService;
import com.telbelia.sdb.AlgorithmFXM.service.FeiniaoService;
import com.telbelia.sdb.AlgorithmFXM.service.FushenQushenService;
import com.telbelia.sdb.AlgorithmFXM.service.GongbuService;
import com.telbelia.sdb.AlgorithmFXM.service.HuaChuanTuijuService;
import com.telbelia.sdb.AlgorithmFXM.service.HuachuanService;
import com.telbelia.sdb.AlgorithmFXM.service.JuanfuService;
import com.telbelia.sdb.AlgorithmFXM.service.JutuiService;
import com.telbelia.sdb.AlgorithmFXM.service.PingjuService;
import com.telbelia.sdb.AlgorithmFXM.service.QushenService;
import com.telbelia.sdb.AlgorithmFXM.service.Recognition;
import com.telbelia.sdb.AlgorithmFXM.service.ShangtiService;
import com.telbelia.sdb.AlgorithmFXM.service.ShendunService;
import com.telbelia.sdb.AlgorithmFXM.service.TizhongService;
import com.telbelia.sdb.AlgorithmFXM.service.TuijuService;
import com.telbelia.sdb.AlgorithmFXM.service.ZhaijuWotuiService;
import com.telbelia.sdb.AlgorithmFXM.service.ZhuantiService;

/**
 * Holds only a static factory method and no state.
 */
public class Factory {

    /**
     * 构建算法
     *
     * @param type 算法类型
     */
    public static Algorithm createAlgorithm(int type) {

        // Cases are matched by exact value, and the same type always yields the same class, e.g. 3
        // gives a ShendunService.
        switch (type) {
            // 识别
            case 1:
                // Each case uses the no-argument constructor, so any setup an algorithm needs must
                // happen inside that constructor or after creation.
                return new Recognition();
            // 平举
            case 2:
                return new PingjuService();
            // 深蹲
            case 3:
                return new ShendunService();
            // 飞鸟
            case 4:
                return new FeiniaoService();
            case 5:
                return new QushenService();
            // 划船
            case 6:
                return new HuachuanService();
            // 侧弓步蹲
            case 7:
                return new CeGongbuService();
            // 弓步蹲
            case 8:
                return new GongbuService();
            case 9:
                return new TuijuService();
            case 10:
                return new ChuishiWanjuService();
            // 提踵
            case 11:
                return new TizhongService();
            case 12:
                return new FushenQushenService();
            // 卷腹
            case 13:
                return new JuanfuService();
            // 转体
            case 14:
                return new ZhuantiService();
            // Cases 15 to 19 follow the same one-to-one pattern; a new algorithm needs its own
            // case here, otherwise the default returns null for it.
            case 15:
                return new ShangtiService();
            case 16:
                return new JutuiService();
            case 17:
                return new CeQuService();
            case 18:
                return new ZhaijuWotuiService();
            case 19:
                return new HuaChuanTuijuService();
            // Zero, negative values and values above 19 land here, so callers must check for null
            // before using the result.
            default:
                return null;
        }
    }
}
