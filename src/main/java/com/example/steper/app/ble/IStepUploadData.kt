/*
 * Contract for uploading one step record of any StepBean subtype.
 */
package com.example.steper.app.ble

import com.cj.base.bean.step.StepBean

interface IStepUploadData<T> where  T :StepBean{
  fun upload(step:T)
}
