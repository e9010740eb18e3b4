package com.cj.base.bean;

import java.io.Serializable;

/**
 * One entry of a rope record's detailsAll list. It only travels inside the record beans (Gson and
 * Java serialization); no code reads its members.
 */
public class DetailsAllBean implements Serializable {
}
