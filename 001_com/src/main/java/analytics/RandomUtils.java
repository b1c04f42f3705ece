package analytics;

import java.util.Random;

public class RandomUtils {
    /**
     * 生成随机数，包含min，max两个
     */
    public static Integer randomInt(int min,int max){
        // max must not be less than min, otherwise Random.nextInt throws IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(max-min+1) + min;
    }

}
