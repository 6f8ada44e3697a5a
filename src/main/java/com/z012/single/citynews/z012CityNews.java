/*
 * Offers one shared instance through Instance, built at class initialisation, with no other
 * members.
 */
package com.z012.single.citynews;

// 全局模块
public class z012CityNews {
	public static final z012CityNews Instance = new z012CityNews();
}
