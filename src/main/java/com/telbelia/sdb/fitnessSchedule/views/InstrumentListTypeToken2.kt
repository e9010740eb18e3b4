/*
 * Gson TypeToken subclass that captures the generic List<Instrument> element type.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.common.bean.fitnessLog.Instrument
import com.google.gson.reflect.TypeToken

class InstrumentListTypeToken2  : TypeToken<List<Instrument>>() {
}
