package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;

public abstract class RecordProtoConverter {
   public static RecordProto toProto(AggregateMetric record) {
      MessageBuilder proto = RecordProto.newBuilder();
      proto.ensureMutable();
      RecordProto.setType((RecordProto)proto.instance, record.type);
      String jsonTrace = TraceHelper.toJson(record.trace);
      proto.ensureMutable();
      RecordProto.setTrace((RecordProto)proto.instance, jsonTrace);
      // Label is optional, so a null label leaves the field unset instead of reaching the setter.
      if (record.label != null) {
         proto.ensureMutable();
         RecordProto.setLabel((RecordProto)proto.instance, record.label);
      }

      return (RecordProto)proto.build();
   }
}
