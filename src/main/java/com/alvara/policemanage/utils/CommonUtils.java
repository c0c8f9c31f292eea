package com.alvara.policemanage.utils;

public class CommonUtils {

	/** 11 位手机号，或带区号的固定电话（如 010-12345678） */
	public static boolean isPhoneNumberValid(String phone) {
		return phone.matches("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");
	}
}
