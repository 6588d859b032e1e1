// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): the data of a read ID card (the stand-in reader reads none).
package com.dk.uartnfc.DKCloudID;

public class IDCardData {
}
