package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.service.CeGongbuService;
import com.telbelia.sdb.AlgorithmFXM.service.FushenQushenService;
import com.telbelia.sdb.AlgorithmFXM.service.ShangtiService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * The Java rep counters of AlgorithmFXM (Factory's algorithm types), fed a dumbbell's samples as it sends them, 20 a
 * second: each counts a rep done at an ordinary pace and grades it by its pace and size.
 */
public class AlgorithmServicesTest {

    /** Side lunges (type 7) from a dumbbell held still at 1 g: the reps after the first lift are counted. */
    @Test
    public void sideLungesFromRestAreCounted() {
        List<ActTrainingRecord> reps = feed(new CeGongbuService(), 360, seq -> {
            PackageData sample = sample(seq);
            // x²+y²+z² at rest 96, then lifted up and down again every 4 s
            double squared = seq < 40 ? 96 : 96 + 20 * Math.sin(2 * Math.PI * (seq - 40) / 80);
            sample.setZ_accel((float) Math.sqrt(squared));
            return sample;
        });
        assertTrue(reps.size() > 0);
    }

    /** A bent-over extension (type 12) that turns the arm too little is graded so (error 3), not as well done. */
    @Test
    public void aBentOverExtensionTooSmallIsGradedSo() {
        List<ActTrainingRecord> reps = feed(new FushenQushenService(), 80, seq -> {
            PackageData sample = sample(seq);
            sample.setAcceleration((float) (9.8 + 3 * Math.sin(2 * Math.PI * seq / 20)));
            sample.setY_gyro((float) (120 + 50 * Math.sin(2 * Math.PI * seq / 20)));
            return sample;
        });
        assertTrue(reps.size() > 0);
        for (ActTrainingRecord rep : reps) {
            assertEquals(3, rep.getError());
        }
    }

    /** An upright row (type 15) of 3 s is graded well done (error 0), one of near 4 s too slow (error 2). */
    @Test
    public void anUprightRowIsGradedByItsPace() {
        assertEquals(List.of(0), errors(feed(new ShangtiService(), 70, lift(48))));
        assertEquals(List.of(2), errors(feed(new ShangtiService(), 90, lift(60))));
    }

    /** One upright row: from 1 g down, up and down again, over the given number of samples. */
    private static IntFunction<PackageData> lift(int samples) {
        return seq -> {
            PackageData sample = sample(seq);
            sample.setAccAnd((float) (96 - 20 * Math.sin(2 * Math.PI * seq / samples)));
            sample.setPowAcc(9.8);
            return sample;
        };
    }

    private static PackageData sample(int seq) {
        PackageData sample = new PackageData();
        sample.setSeq(seq);
        sample.setTime(seq * 50L);
        return sample;
    }

    private static List<ActTrainingRecord> feed(Algorithm algorithm, int samples, IntFunction<PackageData> stream) {
        List<ActTrainingRecord> reps = new ArrayList<>();
        for (int seq = 0; seq < samples; seq++) {
            ActTrainingRecord rep = algorithm.addPoint(stream.apply(seq));
            if (rep != null) {
                reps.add(rep);
            }
        }
        return reps;
    }

    private static List<Integer> errors(List<ActTrainingRecord> reps) {
        List<Integer> errors = new ArrayList<>();
        for (ActTrainingRecord rep : reps) {
            errors.add(rep.getError());
        }
        return errors;
    }
}
