package com.alsavia.pragathi.Model;

public class PrSummerySubDetails_Response {
}
