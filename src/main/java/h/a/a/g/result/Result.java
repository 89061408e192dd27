/*
 * Represents an outcome with three cases: Success carries a value, Error carries an optional
 * exception, and Loading carries nothing. Success and Error compare, hash and print by their
 * single payload, so two results with equal payloads are equal, while Loading keeps identity
 * equality. Success and Error call the marker constructor with null.
 */
package h.a.a.g.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    /**
     * The marker argument is ignored; subclasses pass null here.
     */
    public Result(DefaultConstructorMarker marker) {
    }

    public Result() {
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    return Intrinsics.areEqual(this.data, success.data);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.data;
            if (t != null) {
                return t.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Success(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Error<T> extends Result<T> {
        public final Exception error;

        /**
         * Creates an error with no exception, which equals any other Error whose exception is also
         * null.
         */
        public Error() {
            super(null);
            this.error = null;
        }

        public Error(Exception error) {
            super(null);
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error) other;
                    // Exceptions compare by their own equals, which Throwable leaves as identity,
                    // so two separately created exceptions with the same message are not equal.
                    return Intrinsics.areEqual(this.error, error.error);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Exception exc = this.error;
            if (exc != null) {
                return exc.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Error(error=");
            builder.append(this.error);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Uses the raw Result type and inherits Object's equals, so two Loading instances are equal
     * only if they are the same object.
     */
    public static final class Loading extends Result {
    }
}
