/*
 * Contract for fetching a rope version asynchronously through RopeVersionCallback; it may throw.
 */
package com.cj.common.network.netversion;

public interface IRopeObtainNetDao {

    void obtainRopeVersion(RopeVersionCallback ropeVersionCallback) throws Exception;

}
