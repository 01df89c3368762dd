/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pelmevex.app268747.entity;

public class PosEntity {
}
