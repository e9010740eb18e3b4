/*
 * Carries two int values, f and p, and implements Android's Parcelable so it can be written to a
 * Parcel and rebuilt from one.
 */
package com.cj.base.bean.trainPlan;

import android.os.Parcel;
import android.os.Parcelable;

public class Pound implements Parcelable {
        private int f;
        private int p;

        public Pound(int f, int p) {
            this.f = f;
            this.p = p;
        }

        /**
         * Reads f then p, the same order writeToParcel writes them; swapping either side would
         * exchange the two values on the way back.
         */
        protected Pound(Parcel in) {
            f = in.readInt();
            p = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(f);
            dest.writeInt(p);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to unparcel the class; createFromParcel
         * delegates to the protected constructor.
         */
        public static final Creator<Pound> CREATOR = new Creator<Pound>() {
            @Override
            public Pound createFromParcel(Parcel in) {
                return new Pound(in);
            }

            @Override
            public Pound[] newArray(int size) {
                return new Pound[size];
            }
        };

        public int getF() {
            return f;
        }

        public void setF(int f) {
            this.f = f;
        }

        public int getP() {
            return p;
        }

        public void setP(int p) {
            this.p = p;
        }
    }
