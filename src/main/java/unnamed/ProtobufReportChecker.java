package unnamed;

import com.obrevo.mobile.entity.ProtobufSerializeEnum;

/**
 * Decides whether a failed protobuf serialization of one kind of message may be reported now
 * (CanReportProSerializeFailImpl).
 */
public interface ProtobufReportChecker {
    boolean canReport(ProtobufSerializeEnum protobufSerializeEnum);
}
