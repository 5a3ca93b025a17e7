package com.fenbenix.model;

/**
 * Unchecked and carries no message or cause; only its type tells it apart.
 */
public class ApiException extends RuntimeException {
}
