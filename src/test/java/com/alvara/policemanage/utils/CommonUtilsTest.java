package com.alvara.policemanage.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void phoneNumberIsAMobileOrALandlineWithItsAreaCode() {
		for (String phone : new String[] { "13812345678", "19900001111", "010-12345678", "0755-1234567", "02112345678" }) {
			assertTrue(phone, CommonUtils.isPhoneNumberValid(phone));
		}
		for (String phone : new String[] { "", "12345", "12812345678", "1381234567", "138123456789", "010-123456",
				"10-12345678", "138-1234-5678", "abc" }) {
			assertFalse(phone, CommonUtils.isPhoneNumberValid(phone));
		}
	}
}
