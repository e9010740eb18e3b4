/*
 * Contract that takes a request parameter and a version string and returns nothing.
 */
package com.cj.common.network.netversion;

public interface INoticeFirmwareVersion {


  void  noticeFirmwareVersion(String netPar,String version);


}
