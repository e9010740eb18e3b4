/*
 * Single-method entry point for starting a rope firmware update.
 */
package com.cj.common.ropeble.ota;

public interface RopeOTAService {
    void beginOta();
}
