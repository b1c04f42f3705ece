package app.picker;

/**
 * 贝塞尔曲线点计算
 */
public interface CurveCalculator {
  /**
   * 计算曲线上名点的y坐标（中间点起始点结束点如果有偏移，则先自行偏移）
   *
   * @param startY        手指起始点
   * @param controlY      中间点
   * @param endY          手指结束点
   * @param progressRatio 进度占比
   * @return y坐标
   */
  public double bezierY(double startY, double controlY, double endY, double progressRatio);

  /**
   * 计算曲线上名点的X坐标（中间点起始点结束点如果有偏移，则先自行偏移）
   *
   * @param startX        手指起始点
   * @param controlX      中间点
   * @param endX          手指结束点
   * @param progressRatio 进度占比
   * @return x坐标
   */
  public double bezierX(double startX, double controlX, double endX, double progressRatio);
}
