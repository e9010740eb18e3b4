// Stand-in for Huawei Health Kit's data collector (com.huawei.hms.hihealth, not served): which data
// type a sample belongs to; the other builder values are not kept.
package com.huawei.hms.hihealth.data;

public class DataCollector {
    final DataType dataType;

    private DataCollector(DataType dataType) {
        this.dataType = dataType;
    }

    public static class Builder {
        private DataType dataType;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setDataGenerateType(int dataGenerateType) {
            return this;
        }

        public Builder setPackageName(String packageName) {
            return this;
        }

        public Builder setDataCollectorName(String dataCollectorName) {
            return this;
        }

        public DataCollector build() {
            return new DataCollector(dataType);
        }
    }
}
