/*
 * Ranking response: the board entries are in list and the viewer's own entry is in own. Both
 * nested types carry the same four fields: avatar img, userName, value as preformatted text, and
 * totalnum. Either part stays null when absent, so callers should check list and own before using
 * them.
 */
package com.telbelia.sdb.bean.statcis;

import java.util.List;

/**
 * 排行榜：榜单和自己的名次
 */
public class RankBean {
    /**
     * Entries keep the order they were received in; this class neither sorts nor copies the list.
     */
    private List<ListBean> list;
    private OwnBean own;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public OwnBean getOwn() {
        return own;
    }

    public void setOwn(OwnBean own) {
        this.own = own;
    }

    /**
     * 榜单上的一人：头像、昵称、数值和名次
     */
    public static class ListBean {
        /**
         * img is the avatar address exactly as given. value is text, so any numeric comparison
         * must parse it first.
         */
        private String img;
        private String userName;
        private String value;
        /**
         * An absent totalnum reads as 0, which is not a real place on the board.
         */
        private int totalnum;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }
    }

    /**
     * 自己的头像、昵称、数值和名次
     */
    public static class OwnBean {
        /**
         * Has the same fields as ListBean but is a separate type, so the own entry can't be put
         * into list without copying it field by field.
         */
        private String img;
        private String userName;
        private String value;
        private int totalnum;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }
    }
}
