// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it).
package com.dk.uartnfc.Exception;

public class CardNoResponseException extends Exception {
    public CardNoResponseException(String message) {
        super(message);
    }
}
