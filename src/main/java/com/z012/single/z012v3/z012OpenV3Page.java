/*
 * Holds one shared instance, built eagerly when the class loads.
 */
package com.z012.single.z012v3;

// 全局模块
public class z012OpenV3Page {
	public static final z012OpenV3Page Instance = new z012OpenV3Page();
}
