/*
 * Offers one shared instance through Instance, built at class initialisation, with no other
 * members.
 */
package com.z012.single.cobub;

// 全局模块
public class z012Cobub {
	public static final z012Cobub Instance = new z012Cobub();
}
