package com.alsavia.pragathi.Model;

public class Myinsti_Notif_Response {
}
