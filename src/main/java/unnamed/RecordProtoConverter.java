/*
 * Converts a Health Connect client AggregateMetric into the AggregateMetricSpec request proto. It
 * copies the data type name, the aggregation type string and, when present, the aggregation field
 * name.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.platform.client.proto.RequestProto.AggregateMetricSpec;

public abstract class RecordProtoConverter {
   public static AggregateMetricSpec toProto(AggregateMetric record) {
      AggregateMetricSpec.Builder proto = AggregateMetricSpec.newBuilder();
      proto.setDataTypeName(record.getDataTypeName$connect_client_release());
      String jsonTrace = record.getAggregationType$connect_client_release().getAggregationTypeString();
      proto.setAggregationType(jsonTrace);
      // Generated protobuf setters reject null, so the field name is set only when the metric has
      // one.
      if (record.getAggregationField$connect_client_release() != null) {
         proto.setFieldName(record.getAggregationField$connect_client_release());
      }

      return (AggregateMetricSpec)proto.build();
   }
}
