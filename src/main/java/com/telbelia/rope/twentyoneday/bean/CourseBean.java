/*
 * Holds a workout course as a tree of Parcelable objects. A course has a list of GroupDTO, each
 * group has a list of ActDTO, and each act can carry one ActNameFileDTO, a list of PointFilesDTO
 * and one ActVideoFileDTO; those last three each hold url, size and time strings. Every class
 * flattens itself into an Android Parcel field by field in writeToParcel and rebuilds itself in
 * the same order, either through the Parcel constructor its static CREATOR calls or through
 * readFromParcel on an existing instance. Children are written by their own writeToParcel, so one
 * write of a CourseBean carries the whole tree. Each class must read in exactly its write order,
 * because a Parcel stores no field names.
 */
package com.telbelia.rope.twentyoneday.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseBean implements Parcelable {

    private String courseName;
    /**
     * Written and read as a plain int, so unlike the String fields it can never come back from a
     * parcel as null.
     */
    private int time;
    private String calorie;
    private String level;
    private String levelName;
    /**
     * May be null. writeTypedList writes a length of -1 for a null list, and createTypedArrayList
     * turns that back into null, so null survives a round trip instead of becoming an empty list.
     */
    private List<GroupDTO> group;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * The value is stored as an int but handed out as text, while setTime takes an int; for
     * example, the default 0 reads back as "0".
     */
    public String getTime() {
        return String.valueOf(time);
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Returns the field itself, so adding or removing groups through the result changes this bean.
     */
    public List<GroupDTO> getGroup() {
        return group;
    }

    public void setGroup(List<GroupDTO> group) {
        this.group = group;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors; every nested class returns the
        // same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (courseName, time, calorie, level, levelName, group) is the layout of the
        // parcel. Any change must be copied into both readFromParcel and the Parcel constructor,
        // or every later field is read from the wrong place.
        dest.writeString(this.courseName);
        dest.writeInt(this.time);
        dest.writeString(this.calorie);
        dest.writeString(this.level);
        dest.writeString(this.levelName);
        dest.writeTypedList(this.group);
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor. The two
     * readers are duplicates, and both must follow writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.courseName = source.readString();
        this.time = source.readInt();
        this.calorie = source.readString();
        this.level = source.readString();
        this.levelName = source.readString();
        // Each element is rebuilt through GroupDTO.CREATOR, and so through GroupDTO's Parcel
        // constructor, which in turn rebuilds that group's acts.
        this.group = source.createTypedArrayList(GroupDTO.CREATOR);
    }

    /**
     * Leaves every String and list field null and time at 0, for filling through the setters.
     */
    public CourseBean() {
    }

    /**
     * Reached through CREATOR when a parcel is unmarshalled. It consumes the fields in
     * writeToParcel order.
     */
    protected CourseBean(Parcel in) {
        this.courseName = in.readString();
        this.time = in.readInt();
        this.calorie = in.readString();
        this.level = in.readString();
        this.levelName = in.readString();
        this.group = in.createTypedArrayList(GroupDTO.CREATOR);
    }

    /**
     * Android rebuilds a Parcelable by looking up this public static field by name, so it must
     * keep the name CREATOR.
     */
    public static final Parcelable.Creator<CourseBean> CREATOR = new Parcelable.Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            // The new array holds only nulls; the caller fills it.
            return new CourseBean[size];
        }
    };

    /**
     * One section of a course: a name, a type, a level and an ordered list of acts.
     * DataUtils.getCourseList turns each group into a header row followed by its acts.
     */
    public static class GroupDTO implements Parcelable {

        private String name;
        private String type;
        private String level;
        /**
         * Null is kept through a parcel round trip, as with CourseBean.group.
         */
        private List<ActDTO> act;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<ActDTO> getAct() {
            return act;
        }

        public void setAct(List<ActDTO> act) {
            this.act = act;
        }

        /**
         * Leaves out the act list, so logging a group prints only its three strings.
         */
        @Override
        public String toString() {
            return "GroupDTO{" +
                    "name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three strings, then the act list. Each act is written by its own
            // writeToParcel, and CourseBean writes whole groups this way.
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.level);
            dest.writeTypedList(this.act);
        }

        /**
         * Must consume fields in the same order as writeToParcel above, just like the Parcel
         * constructor below.
         */
        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.type = source.readString();
            this.level = source.readString();
            this.act = source.createTypedArrayList(ActDTO.CREATOR);
        }

        public GroupDTO() {
        }

        /**
         * Called from CREATOR; the acts are rebuilt through ActDTO.CREATOR.
         */
        protected GroupDTO(Parcel in) {
            this.name = in.readString();
            this.type = in.readString();
            this.level = in.readString();
            this.act = in.createTypedArrayList(ActDTO.CREATOR);
        }

        public static final Parcelable.Creator<GroupDTO> CREATOR = new Parcelable.Creator<GroupDTO>() {
            @Override
            public GroupDTO createFromParcel(Parcel source) {
                return new GroupDTO(source);
            }

            @Override
            public GroupDTO[] newArray(int size) {
                return new GroupDTO[size];
            }
        };

        /**
         * One exercise inside a group. It holds text fields, four int settings and up to three
         * attached file descriptions, and its toString prints the whole subtree.
         */
        public static class ActDTO implements Parcelable {

            private String actName;
            private String actMemo;
            private String actPicPath;
            /**
             * count, type, actRestTime and bpm are primitives, yet they are parcelled with
             * writeValue and readValue rather than writeInt and readInt.
             */
            private int count;
            private int type;
            private int actRestTime;
            private int bpm;
            private String actType;
            private ActNameFileDTO actNameFile;
            /**
             * Written with writeTypedList, so a null list comes back as null, as with the group
             * list.
             */
            private List<PointFilesDTO> pointFiles;
            private ActVideoFileDTO actVideoFile;

            public int getActRestTime() {
                return actRestTime;
            }

            public void setActRestTime(int actRestTime) {
                this.actRestTime = actRestTime;
            }

            public int getBpm() {
                return bpm;
            }

            public void setBpm(int bpm) {
                this.bpm = bpm;
            }

            public String getActType() {
                return actType;
            }

            public void setActType(String actType) {
                this.actType = actType;
            }

            public String getActName() {
                return actName;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public String getActMemo() {
                return actMemo;
            }

            public void setActMemo(String actMemo) {
                this.actMemo = actMemo;
            }

            public String getActPicPath() {
                return actPicPath;
            }

            public void setActPicPath(String actPicPath) {
                this.actPicPath = actPicPath;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public ActNameFileDTO getActNameFile() {
                return actNameFile;
            }

            public void setActNameFile(ActNameFileDTO actNameFile) {
                this.actNameFile = actNameFile;
            }

            public List<PointFilesDTO> getPointFiles() {
                return pointFiles;
            }

            public void setPointFiles(List<PointFilesDTO> pointFiles) {
                this.pointFiles = pointFiles;
            }

            public ActVideoFileDTO getActVideoFile() {
                return actVideoFile;
            }

            public void setActVideoFile(ActVideoFileDTO actVideoFile) {
                this.actVideoFile = actVideoFile;
            }

            @Override
            public String toString() {
                // The nested objects print through their own toString and pointFiles prints
                // through List.toString, so the output covers every file entry.
                return "ActDTO{" +
                        "actName='" + actName + '\'' +
                        ", actMemo='" + actMemo + '\'' +
                        ", actPicPath='" + actPicPath + '\'' +
                        ", count=" + count +
                        ", type=" + type +
                        ", actRestTime=" + actRestTime +
                        ", bpm=" + bpm +
                        ", actType='" + actType + '\'' +
                        ", actNameFile=" + actNameFile +
                        ", pointFiles=" + pointFiles +
                        ", actVideoFile=" + actVideoFile +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.actName);
                dest.writeString(this.actMemo);
                dest.writeString(this.actPicPath);
                // writeValue boxes each int to an Integer and writes a type tag before the number.
                // The reader must therefore use readValue here, not readInt, or every later field
                // shifts.
                dest.writeValue(this.count);
                dest.writeValue(this.type);
                dest.writeValue(this.actRestTime);
                dest.writeValue(this.bpm);
                dest.writeString(this.actType);
                // writeParcelable writes the child's class name before its fields. A null child
                // writes only a null name, and readParcelable then returns null.
                dest.writeParcelable(this.actNameFile, flags);
                dest.writeTypedList(this.pointFiles);
                dest.writeParcelable(this.actVideoFile, flags);
            }

            /**
             * Same sequence as the Parcel constructor; both must follow writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                this.actName = source.readString();
                this.actMemo = source.readString();
                this.actPicPath = source.readString();
                // readValue returns an Object, an Integer here, and the cast unboxes it into the
                // int field.
                this.count = (int) source.readValue(Integer.class.getClassLoader());
                this.type = (int) source.readValue(Integer.class.getClassLoader());
                this.actRestTime = (int) source.readValue(Integer.class.getClassLoader());
                this.bpm = (int) source.readValue(Integer.class.getClassLoader());
                this.actType = source.readString();
                // readParcelable finds the class from the name written by writeParcelable and
                // rebuilds the object through that class's CREATOR.
                this.actNameFile = source.readParcelable(ActNameFileDTO.class.getClassLoader());
                this.pointFiles = source.createTypedArrayList(PointFilesDTO.CREATOR);
                this.actVideoFile = source.readParcelable(ActVideoFileDTO.class.getClassLoader());
            }

            public ActDTO() {
            }

            /**
             * Called from CREATOR. The four readValue calls must match the four writeValue calls
             * in position.
             */
            protected ActDTO(Parcel in) {
                this.actName = in.readString();
                this.actMemo = in.readString();
                this.actPicPath = in.readString();
                this.count = (int) in.readValue(Integer.class.getClassLoader());
                this.type = (int) in.readValue(Integer.class.getClassLoader());
                this.actRestTime = (int) in.readValue(Integer.class.getClassLoader());
                this.bpm = (int) in.readValue(Integer.class.getClassLoader());
                this.actType = in.readString();
                this.actNameFile = in.readParcelable(ActNameFileDTO.class.getClassLoader());
                this.pointFiles = in.createTypedArrayList(PointFilesDTO.CREATOR);
                this.actVideoFile = in.readParcelable(ActVideoFileDTO.class.getClassLoader());
            }

            public static final Parcelable.Creator<ActDTO> CREATOR = new Parcelable.Creator<ActDTO>() {
                @Override
                public ActDTO createFromParcel(Parcel source) {
                    return new ActDTO(source);
                }

                @Override
                public ActDTO[] newArray(int size) {
                    return new ActDTO[size];
                }
            };

            /**
             * Same three strings and the same parcel layout as ActVideoFileDTO and PointFilesDTO,
             * but a distinct type, which ActDTO reads back by class name through readParcelable.
             */
            public static class ActNameFileDTO implements Parcelable {

                private String url;
                private String size;
                private String time;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                @Override
                public String toString() {
                    return "ActNameFileDTO{" +
                            "url='" + url + '\'' +
                            ", size='" + size + '\'' +
                            ", time='" + time + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // url, size, time: the order all three readers of this class expect.
                    dest.writeString(this.url);
                    dest.writeString(this.size);
                    dest.writeString(this.time);
                }

                public void readFromParcel(Parcel source) {
                    this.url = source.readString();
                    this.size = source.readString();
                    this.time = source.readString();
                }

                public ActNameFileDTO() {
                }

                /**
                 * Called from CREATOR, or by readParcelable in ActDTO after the class name is
                 * matched.
                 */
                protected ActNameFileDTO(Parcel in) {
                    this.url = in.readString();
                    this.size = in.readString();
                    this.time = in.readString();
                }

                public static final Parcelable.Creator<ActNameFileDTO> CREATOR = new Parcelable.Creator<ActNameFileDTO>() {
                    @Override
                    public ActNameFileDTO createFromParcel(Parcel source) {
                        return new ActNameFileDTO(source);
                    }

                    @Override
                    public ActNameFileDTO[] newArray(int size) {
                        return new ActNameFileDTO[size];
                    }
                };
            }

            /**
             * ActDTO writes this with writeParcelable, so the attached video entry may be null and
             * then comes back null.
             */
            public static class ActVideoFileDTO implements Parcelable {

                private String url;
                private String size;
                private String time;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                @Override
                public String toString() {
                    return "ActVideoFileDTO{" +
                            "url='" + url + '\'' +
                            ", size='" + size + '\'' +
                            ", time='" + time + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same url, size, time order that readFromParcel and the Parcel constructor
                    // consume.
                    dest.writeString(this.url);
                    dest.writeString(this.size);
                    dest.writeString(this.time);
                }

                public void readFromParcel(Parcel source) {
                    this.url = source.readString();
                    this.size = source.readString();
                    this.time = source.readString();
                }

                public ActVideoFileDTO() {
                }

                protected ActVideoFileDTO(Parcel in) {
                    this.url = in.readString();
                    this.size = in.readString();
                    this.time = in.readString();
                }

                public static final Parcelable.Creator<ActVideoFileDTO> CREATOR = new Parcelable.Creator<ActVideoFileDTO>() {
                    @Override
                    public ActVideoFileDTO createFromParcel(Parcel source) {
                        return new ActVideoFileDTO(source);
                    }

                    @Override
                    public ActVideoFileDTO[] newArray(int size) {
                        return new ActVideoFileDTO[size];
                    }
                };
            }

            /**
             * One element of ActDTO.pointFiles. writeTypedList writes no class name for it,
             * because createTypedArrayList is handed PointFilesDTO.CREATOR directly.
             */
            public static class PointFilesDTO implements Parcelable {

                private String url;
                private String size;
                private String time;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                @Override
                public String toString() {
                    return "PointFilesDTO{" +
                            "url='" + url + '\'' +
                            ", size='" + size + '\'' +
                            ", time='" + time + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Must stay in url, size, time order to match both readers below.
                    dest.writeString(this.url);
                    dest.writeString(this.size);
                    dest.writeString(this.time);
                }

                public void readFromParcel(Parcel source) {
                    this.url = source.readString();
                    this.size = source.readString();
                    this.time = source.readString();
                }

                public PointFilesDTO() {
                }

                protected PointFilesDTO(Parcel in) {
                    this.url = in.readString();
                    this.size = in.readString();
                    this.time = in.readString();
                }

                public static final Parcelable.Creator<PointFilesDTO> CREATOR = new Parcelable.Creator<PointFilesDTO>() {
                    @Override
                    public PointFilesDTO createFromParcel(Parcel source) {
                        return new PointFilesDTO(source);
                    }

                    @Override
                    public PointFilesDTO[] newArray(int size) {
                        return new PointFilesDTO[size];
                    }
                };
            }
        }
    }
}
