/*
 * Gson TypeToken subclass that keeps List<Instrument> available for deserialization.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.common.bean.fitnessLog.Instrument
import com.google.gson.reflect.TypeToken

class InstrumentListTypeToken  : TypeToken<List<Instrument>>() {
}
