package com.alsavia.pragathi.Model;

public class PrSummeryDetails_Response {
}
