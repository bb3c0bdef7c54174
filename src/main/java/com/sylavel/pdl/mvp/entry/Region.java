package com.sylavel.pdl.mvp.entry;

import java.util.List;

/**
 * 省市区：省（Region）下有市（SubBeanX），市下有区县（SubBean）
 */
public class Region {

    private String id;
    private String name;
    private List<SubBeanX> sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public static class SubBeanX {

        private String id;
        private String name;
        private List<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
