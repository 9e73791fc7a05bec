package com.alsavia.pragathi.Model;

public class MyInsti_Gallery_Response {
}
