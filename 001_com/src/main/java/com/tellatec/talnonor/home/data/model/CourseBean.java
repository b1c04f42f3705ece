package com.tellatec.talnonor.home.data.model;

/**
 * A bought course; Goods is the goods it was sold as, whose id opens renewal.
 */
public class CourseBean {
    public int id;

    public static class Goods {
        public Long id;
    }
}
