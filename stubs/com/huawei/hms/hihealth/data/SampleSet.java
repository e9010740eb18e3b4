// Stand-in for Huawei Health Kit's sample set (com.huawei.hms.hihealth, not served): the sample
// points of one data collector.
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public class SampleSet {
    private final DataCollector dataCollector;
    private final List<SamplePoint> samplePoints = new ArrayList<>();

    private SampleSet(DataCollector dataCollector) {
        this.dataCollector = dataCollector;
    }

    public static SampleSet create(DataCollector dataCollector) {
        return new SampleSet(dataCollector);
    }

    public SamplePoint createSamplePoint() {
        return new SamplePoint(dataCollector);
    }

    public void addSample(SamplePoint samplePoint) {
        samplePoints.add(samplePoint);
    }

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }
}
