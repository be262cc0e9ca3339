/*
 * Implements the empty CarComplete model interface without adding any members.
 */
package com.shop.aui.CarComplete;

public class CarCompleteModel implements CarCompleteContract.ICarCompleteModel {
}
